package eu.pelnemex.conversations.xml;

import android.util.Xml;

import im.conversations.android.xmpp.ExtensionFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads elements one at a time from an XML stream, each built through ExtensionFactory, so that an
 * iq comes back as an Iq and an element no model class names as a plain Element.
 */
public class XmlReader {

    private final XmlPullParser parser = Xml.newPullParser();

    public XmlReader(final InputStream in) throws IOException {
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (final XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /** Reads the next start tag with its attributes but none of its children (a stream header). */
    public Element readStartTag() throws IOException {
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_DOCUMENT) {
                    throw new EOFException("Stream closed");
                }
            }
            return startElement();
        } catch (final XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /** Reads the next whole element, or returns null when the enclosing element (the stream) ends. */
    public Element readElement() throws IOException {
        try {
            while (true) {
                switch (parser.next()) {
                    case XmlPullParser.START_TAG:
                        return readBody(startElement());
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.END_DOCUMENT:
                        return null;
                    default:
                        break;
                }
            }
        } catch (final XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    private Element startElement() {
        final Element element = ExtensionFactory.create(parser.getName(), parser.getNamespace());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            final String prefix = parser.getAttributePrefix(i);
            final String name = parser.getAttributeName(i);
            element.setAttribute(prefix == null ? name : prefix + ":" + name, parser.getAttributeValue(i));
        }
        return element;
    }

    private Element readBody(final Element element) throws XmlPullParserException, IOException {
        final StringBuilder text = new StringBuilder();
        while (true) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    element.addChild(readBody(startElement()));
                    break;
                case XmlPullParser.TEXT:
                    text.append(parser.getText());
                    break;
                case XmlPullParser.END_TAG:
                    if (text.length() > 0 && (element.getChildren().isEmpty() || !text.toString().isBlank())) {
                        element.setContent(text.toString());
                    }
                    return element;
                default:
                    throw new EOFException("Stream closed inside <" + element.getName() + ">");
            }
        }
    }
}
