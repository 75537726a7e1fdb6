// Stand-in for the platform's system mail: the mail server is not rebuilt, so each message is
// written, attachments included, as an .eml file into the folder "outbox.folder".
package com.jeedsoft.quicksilver.message;

import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.message.type.EmailAccount;
import com.jeedsoft.quicksilver.message.type.EmailInfo;
import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.HtmlEmail;

public class SystemEmailHome {
    private static final Service SERVICE = new Service();

    public static Service getService() {
        return SERVICE;
    }

    public static class Service {
        /**
         * Returns the id of the message, which is also its file name.
         */
        public UUID send(ServiceContext sc, EmailInfo info) {
            try {
                HtmlEmail email = new HtmlEmail();
                email.setCharset("UTF-8");
                email.setHostName(ParameterHome.SETTINGS.getProperty("mail.host"));
                email.setFrom(ParameterHome.SETTINGS.getProperty("mail.from"));
                for (EmailAccount account : info.getTo()) {
                    email.addTo(account.getEmail());
                }
                email.setSubject(info.getSubject());
                email.setHtmlMsg(info.getContent());
                for (EmailAttachment attachment : info.getAttachments()) {
                    email.attach(attachment);
                }
                email.buildMimeMessage();
                UUID id = UUID.randomUUID();
                File outbox = new File(ParameterHome.SETTINGS.getProperty("outbox.folder"));
                outbox.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(outbox, id + ".eml"))) {
                    email.getMimeMessage().writeTo(out);
                }
                return id;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
