// Stand-in for the platform's EmailInfo: one message to send.
package com.jeedsoft.quicksilver.message.type;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.mail.EmailAttachment;

public class EmailInfo {
    private List<EmailAccount> to = new ArrayList<EmailAccount>();
    private String subject;
    private String content;
    private final List<EmailAttachment> attachments = new ArrayList<EmailAttachment>();

    public List<EmailAccount> getTo() {
        return to;
    }

    public void setTo(List<EmailAccount> to) {
        this.to = to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<EmailAttachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(EmailAttachment attachment) {
        attachments.add(attachment);
    }
}
