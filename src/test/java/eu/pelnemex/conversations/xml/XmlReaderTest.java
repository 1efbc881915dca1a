/*
 * Feeds XmlReader a UTF-8 byte stream and checks what readStartTag and readElement return. The
 * stream header comes back as a plain element, each stanza as the model class matching its name
 * and namespace, and null once the stream closes. The second test writes a message with toString
 * and reads it back to check escaping in both directions.
 */
package eu.pelnemex.conversations.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import im.conversations.android.xmpp.model.stanza.Iq;
import im.conversations.android.xmpp.model.stanza.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The element factory as the connection's reader uses it: stanzas come back as their model classes. */
@RunWith(RobolectricTestRunner.class)
public class XmlReaderTest {

    private static XmlReader reader(final String xml) throws IOException {
        return new XmlReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsStanzasAsTheirModelClasses() throws IOException {
        final XmlReader reader = reader("<?xml version='1.0'?><stream:stream xmlns='jabber:client'"
                + " xmlns:stream='http://etherx.jabber.org/streams' from='localhost' version='1.0'>\n"
                + "<iq type='result' id='q1'>\n <query xmlns='jabber:iq:version'><name>prosody</name></query>\n</iq>\n"
                + "<message from='bob@localhost/r' type='chat'><x xmlns='urn:example:x'/><body>hi</body></message>"
                + "<message type='bogus'/><iq xmlns='urn:example:other' type='get'/></stream:stream>");
        // readStartTag consumes only the opening stream tag and leaves its children for
        // readElement.
        final Element header = reader.readStartTag();
        assertEquals("stream", header.getName());
        assertEquals("localhost", header.getAttribute("from"));
        final Iq iq = (Iq) reader.readElement();
        assertEquals(Iq.Type.RESULT, iq.getType());
        assertEquals("q1", iq.getId());
        // The iq's own content is null, so the whitespace text around its child is not kept as
        // content.
        assertNull(iq.getContent());
        assertEquals("prosody", iq.findChild("query", "jabber:iq:version").findChild("name").getContent());
        final Message message = (Message) reader.readElement();
        assertEquals(Message.Type.CHAT, message.getType());
        assertEquals("hi", message.getBody());
        // Children without their own xmlns take the stream's default jabber:client namespace,
        // while x keeps urn:example:x and is not found under jabber:client.
        assertNotNull(message.findChild("body", "jabber:client"));
        assertNull(message.findChild("x", "jabber:client"));
        // type='bogus' is not rejected, and the message reads as NORMAL.
        assertEquals(Message.Type.NORMAL, ((Message) reader.readElement()).getType());
        // An iq in a foreign namespace stays a plain Element, so the class is chosen by namespace
        // as well as by name.
        assertEquals(Element.class, reader.readElement().getClass());
        // After the closing stream tag, readElement returns null.
        assertNull(reader.readElement());
    }

    @Test
    public void escapedTextReadsBackUnchanged() throws IOException {
        // The text mixes angle brackets, double quotes, apostrophes, the literal &amp; and a bare
        // &, and is used both as an attribute and as element content; both must come back
        // unchanged, so &amp; is not unescaped twice.
        final String text = "<a href=\"x\">'&amp;' & </a>";
        final Message message = new Message(Message.Type.CHAT);
        message.setId(text);
        message.addChild("body").setContent(text);
        final Message read = (Message) reader(message.toString()).readElement();
        assertEquals(text, read.getId());
        assertEquals(text, read.getBody());
    }
}
