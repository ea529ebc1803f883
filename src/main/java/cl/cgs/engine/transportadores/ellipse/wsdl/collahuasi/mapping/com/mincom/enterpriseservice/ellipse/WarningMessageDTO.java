/*
 * Gives warning messages their own XML type name while adding nothing to ApplicationMessageImpl;
 * ArrayOfWarningMessageDTO collects them as entries.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WarningMessageDTO")
public class WarningMessageDTO extends ApplicationMessageImpl {
}
