/*
 * Builds a JavaMail session that logs in with the user from C, then sends one plain text message
 * carrying the code to the email S stores; send blocks on the network, so Execution runs it in the
 * background.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails the PIN reset code to the stored email through the SMTP server named in C.
 */
public class code {

    Context mcontext;
    String mcode;

    public code(Context context, String code) {
        mcontext = context;
        mcode = code;
    }

    /**
     * Returns false when the server refuses the login or the message.
     */
    public boolean send() {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", C.MAIL_HOST);
        properties.put("mail.smtp.port", String.valueOf(C.MAIL_PORT));
        // auth true makes the session ask the Authenticator below for the user and password.
        properties.put("mail.smtp.auth", "true");
        // Connecting and reading each give up after 5000 ms, which bounds how long send can block.
        properties.put("mail.smtp.connectiontimeout", "5000");
        properties.put("mail.smtp.timeout", "5000");
        Session session = Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(C.MAIL_USER, C.MAIL_PASSWORD);
            }
        });
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(C.MAIL_FROM));
            // An address that cannot be parsed throws AddressException, a MessagingException, so
            // it also ends in false.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(new S(mcontext).getEmail()));
            message.setSubject("NickLock reset code");
            // The five minutes are only text in the mail; nothing here enforces them.
            message.setText("Your NickLock reset code is " + mcode + ". It is valid for 5 minutes.");
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            L.e("mail not sent: " + e);
            return false;
        }
    }
}
