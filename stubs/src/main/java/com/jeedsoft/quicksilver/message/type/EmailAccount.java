// Stand-in for the platform's EmailAccount: one address.
package com.jeedsoft.quicksilver.message.type;

public class EmailAccount {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
