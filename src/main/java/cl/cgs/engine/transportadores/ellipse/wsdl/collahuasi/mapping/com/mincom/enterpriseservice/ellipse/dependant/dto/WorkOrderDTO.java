/*
 * Carries a work order identifier as two String parts, prefix and no, bound to XML by field in
 * that order. Neither part is validated or joined here.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderDTO", propOrder = {"prefix", "no"})
public class WorkOrderDTO {

	protected String prefix;
	protected String no;


	public String getPrefix() {
		return prefix;
	}


	public void setPrefix(String value) {
		this.prefix = value;
	}


	public String getNo() {
		return no;
	}


	public void setNo(String value) {
		this.no = value;
	}

}
