/*
 * Stand-in for the bean-binding library that these generated resource beans were made for: a
 * small working replacement written from what the beans call.
 */
package org.netbeans.modules.schema2beans;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Binds a bean graph to its DOM document, and parses and creates the documents.
 */
public class GraphManager {
    private Node xmlDocument;

    /** The root bean is not kept: nothing here needs it. */
    public GraphManager(BaseBean root) {
    }

    /** Keeps the document that the graph is bound to; write takes its DOCTYPE from it. */
    public void setXmlDocument(Node doc) {
        this.xmlDocument = doc;
    }

    /** The DOCTYPE of the document that the graph is bound to, or null when it has none. */
    DocumentType documentType() {
        return xmlDocument instanceof Document ? ((Document) xmlDocument).getDoctype() : null;
    }

    /** A new document holding an empty root element of that name, or null if none can be made. */
    public static Document createRootElementNode(String name) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement(name));
            return doc;
        } catch (ParserConfigurationException e) {
            return null;
        }
    }

    /** The child element of that name of the given document or element, or null. */
    public static Node getElementNode(String name, Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    /**
     * Parses a document. With validate it is checked against the DTD that it names, and a
     * validity error throws; without it no external DTD is fetched.
     */
    public static Document createXmlDocument(InputStream in, boolean validate)
            throws Schema2BeansException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validate);
            if (!validate) {
                factory.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);	// NOI18N
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException e) {
                }

                public void error(SAXParseException e) throws SAXException {
                    throw e;
                }

                public void fatalError(SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            return builder.parse(in);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new Schema2BeansException(e.getMessage());
        }
    }
}
