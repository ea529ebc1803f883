/*
 * Wraps a DOM Element and reads named properties from it as text, converting them to Double,
 * Float, Integer, Date or Boolean through a FormatterManager, with a default for each type when
 * the tag is missing. Each typed getter goes through getAttributeAsText and shares its lookup
 * rules: the tag is searched among all descendants, not only direct children, and more than one
 * match throws. fillGroup collects the values found under a group tag into an empty list supplied
 * by the caller.
 */
package cl.cgs.rmes.converter.xml;

import cl.cgs.rmes.converter.formaters.FormatterManager;

import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNode {

	private String className;
	private String objectRef;
	private Element element;

	public XmlNode(String className, String objectRef, Element element) {
		super();
		this.className = className;
		this.objectRef = objectRef;
		this.element = element;
	}

	public String getClassName() {
		return className;
	}

	public Element getElement() {
		return element;
	}

	public String getObjectRef() {
		return objectRef;
	}

	/**
	 * For <impact>3.5</impact> this returns "3.5". An empty tag such as <impact/> has no child
	 * node and returns null, the same as an absent tag. A first child that is an element also
	 * gives null, since DOM elements have a null node value.
	 */
	public String getAttributeAsText(String property) {
		NodeList propertyNodeList = element.getElementsByTagName(property);
		if (propertyNodeList.getLength() == 0) {
			return null;
		} else if (propertyNodeList.getLength() == 1) {
			Element item = (Element) propertyNodeList.item(0);
			Node itemText = item.getChildNodes().item(0);
			return itemText != null ? itemText.getNodeValue() : null;
		} else {
			throw new RuntimeException(
					"La Propiedad no es unica y posee varios tags");
		}
	}

	public Double getAttributeAsDouble(String property,
			FormatterManager formatterManager) {
		String text = getAttributeAsText(property);
		// An absent or empty tag gives 0.0 rather than null.
		return text != null ? formatterManager.parse(Double.class, text)
				: Double.valueOf(0.00);
	}

	public Float getAttributeAsFloat(String property,
			FormatterManager formatterManager) {
		String text = getAttributeAsText(property);
		return text != null ? formatterManager.parse(Float.class, text) : Float
				.valueOf(0.00f);
	}

	public Integer getAttributeAsInt(String property,
			FormatterManager formatterManager) {
		String text = getAttributeAsText(property);
		// An absent tag gives 0.
		return text != null ? formatterManager.parse(Integer.class, text) : 0;
	}

	public Date getAttributeAsDate(String property,
			FormatterManager formatterManager) {
		String text = getAttributeAsText(property);
		// An absent tag gives the current time, not null.
		return text != null ? formatterManager.parse(Date.class, text)
				: new Date();
	}

	public Boolean getAttributeAsBoolean(String property,
			FormatterManager formatterManager) {
		String text = getAttributeAsText(property);
		// An absent tag gives true, so a missing flag reads as set.
		return text != null ? formatterManager.parse(Boolean.class, text)
				: true;
	}

	public <T> void fillGroup(String groupName, List<T> list,
			Class<T> classType, FormatterManager formatterManager) {
		// The list must be non-null and empty, or a RuntimeException is thrown before any parsing.
		if (list == null) {
			throw new RuntimeException("La lista no debe ser nula");
		} else if (!list.isEmpty()) {
			throw new RuntimeException("La lista debe venir vacia");
		}
		NodeList propertyNL = element.getElementsByTagName(groupName);
		// If the group tag is absent or repeated, the list is left empty and no error is raised.
		if (propertyNL != null && propertyNL.getLength() == 1) {
			Element group = (Element) propertyNL.item(0);
			NodeList aliasNL = group.getChildNodes();
			if (aliasNL != null && aliasNL.getLength() > 0) {
				for (int i = 0; i < aliasNL.getLength(); i++) {
					Node item = aliasNL.item(i);
					// Skips whitespace text and other non-element nodes between the group's
					// entries.
					if (item.getNodeType() == Node.ELEMENT_NODE) {
						NodeList childrenNL = item.getChildNodes();
						if (childrenNL != null && childrenNL.getLength() > 0) {
							for (int j = 0; j < childrenNL.getLength(); j++) {
								Node child = childrenNL.item(j);
								if (item.getNodeType() == Node.ELEMENT_NODE) {
									// For <aliasGroup><a>X</a><a>Y</a></aliasGroup>, the parsed X
									// and then Y are added, in document order.
									String nodeValue = child.getNodeValue();
									T object = formatterManager.parse(
											classType, nodeValue);
									list.add(object);
								}
							}
						}
					}
				}
			}
		} 
	}

}
