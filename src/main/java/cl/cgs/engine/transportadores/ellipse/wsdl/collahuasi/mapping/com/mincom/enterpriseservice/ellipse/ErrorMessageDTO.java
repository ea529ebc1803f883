/*
 * Gives error messages their own XML type name while adding nothing to ApplicationMessageImpl;
 * ArrayOfErrorMessageDTO collects them.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorMessageDTO")
public class ErrorMessageDTO extends ApplicationMessageImpl {
}
