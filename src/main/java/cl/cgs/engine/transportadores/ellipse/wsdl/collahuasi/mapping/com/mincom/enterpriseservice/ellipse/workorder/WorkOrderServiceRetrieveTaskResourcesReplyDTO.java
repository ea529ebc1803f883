package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfTaskResourcesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the three fields below are bound, in the order given by propOrder. Each element name is the
 * field name, so renaming a field changes the XML and must also be made in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveTaskResourcesReplyDTO", propOrder = {
    "taskResActualCount",
    "taskResRestart",
    "taskResources"
})
public class WorkOrderServiceRetrieveTaskResourcesReplyDTO extends AbstractReplyDTO {

    // The count arrives as text, as the service sends it. Anyone who needs a number has to parse
    // it and deal with null or non-numeric content.
    protected String taskResActualCount;
    // Same element name as in the matching request. The reply value can be carried into the next
    // request to continue a listing.
    protected String taskResRestart;
    // The resources arrive wrapped in one container element. This field is null when the reply has
    // no such element.
    protected ArrayOfTaskResourcesDTO taskResources;

    /**
     * Obtiene el valor de la propiedad taskResActualCount.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskResActualCount() {
        return taskResActualCount;
    }

    /**
     * Define el valor de la propiedad taskResActualCount.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskResActualCount(String value) {
        this.taskResActualCount = value;
    }

    /**
     * Obtiene el valor de la propiedad taskResRestart.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskResRestart() {
        return taskResRestart;
    }

    /**
     * Define el valor de la propiedad taskResRestart.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskResRestart(String value) {
        this.taskResRestart = value;
    }

    /**
     * Obtiene el valor de la propiedad taskResources.
     *
     * @return possible
     * object is {@link ArrayOfTaskResourcesDTO }
     *
     */
    public ArrayOfTaskResourcesDTO getTaskResources() {
        return taskResources;
    }

    /**
     * Define el valor de la propiedad taskResources.
     *
     * @param value allowed
     * object is {@link ArrayOfTaskResourcesDTO }
     *
     */
    public void setTaskResources(ArrayOfTaskResourcesDTO value) {
        this.taskResources = value;
    }

}
