/*
 * Adds no members, so any XML content of this reply comes through AbstractReplyDTO, under a
 * distinct type name.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name is set explicitly, and propOrder is left out because there are no fields here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDetailObjectNewReplyDTO")
public class WorkRequestServiceDetailObjectNewReplyDTO
    extends AbstractReplyDTO
{


}
