/*
 * Binds the processing log returned by the notification-change service. It has the same shape as
 * the crear_aviso Log but is a distinct Java type, so objects of one cannot be passed where the
 * other is expected. JAXB fills the fields by direct access, and items come only through getItem's
 * live list.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Processing log of a service call: the overall result, the highest severity of its items and
 * the items themselves.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Log", propOrder = {
    "businessDocumentProcessingResultCode",
    "maximumLogItemSeverityCode",
    "item"
})
public class Log implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "BusinessDocumentProcessingResultCode")
    protected String businessDocumentProcessingResultCode;
    @XmlElement(name = "MaximumLogItemSeverityCode")
    protected String maximumLogItemSeverityCode;
    // Null until unmarshalling or the first getItem call creates it.
    @XmlElement(name = "Item")
    protected List<LogItem> item;

    public String getBusinessDocumentProcessingResultCode() {
        return businessDocumentProcessingResultCode;
    }

    public void setBusinessDocumentProcessingResultCode(String value) {
        this.businessDocumentProcessingResultCode = value;
    }

    public String getMaximumLogItemSeverityCode() {
        return maximumLogItemSeverityCode;
    }

    public void setMaximumLogItemSeverityCode(String value) {
        this.maximumLogItemSeverityCode = value;
    }

    // Builds the list lazily, so callers never receive null. No setter exists, so items are added
    // or removed on the returned list itself.
    public List<LogItem> getItem() {
        if (item == null) {
            item = new ArrayList<LogItem>();
        }
        return this.item;
    }
}
