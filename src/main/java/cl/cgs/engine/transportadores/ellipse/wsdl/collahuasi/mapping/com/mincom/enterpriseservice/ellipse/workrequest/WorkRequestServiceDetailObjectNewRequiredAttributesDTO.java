/*
 * Adds no members to AbstractRequiredAttributesDTO; WorkRequestServiceDetailObjectNewRequestDTO
 * carries it as its requiredAttributes field, which is the last entry in that request's propOrder.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is needed because the class declares no fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDetailObjectNewRequiredAttributesDTO")
public class WorkRequestServiceDetailObjectNewRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{


}
