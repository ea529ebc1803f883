/*
 * Adds no members to AbstractRequiredAttributesDTO and is the declared type of the
 * requiredAttributes field in WorkRequestServiceDeleteRequestDTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Having no fields, it needs no propOrder and adds no XML elements of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDeleteRequiredAttributesDTO")
public class WorkRequestServiceDeleteRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{


}
