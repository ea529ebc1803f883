/*
 * Models one resource (code, name, equipment-type code, type and an integer quantity) and converts
 * it to and from two stored forms. The DOM form written by export keeps only the code and the
 * quantity, so restore(Element) rebuilds the other fields from the restriction catalog entry with
 * the same code. The ODB form written by persist keeps all five fields, and restore(ODBElement,
 * ODBContext) reads them back under the same attribute names. cloneResource gives independent
 * copies, so quantities can change without touching catalog entries.
 */
package cl.cgs.opm.core.elements.systems.data.resource;

import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMResource implements ODBPersistent
{

    private String name;
    /**
     * In catalog entries this quantity is the upper limit that restriction checks compare against;
     * in activity maps it is the amount assigned.
     */
    private int used;
    private String codigo;
    private String codigoTipoEquipo;
    private String tipoEquipo;

    public OPMResource(String name, int used, String codigo, String codigoTipoEquipo, String tipoEquipo)
    {
        this.name = name;
        this.used = used;
        this.codigo = codigo;
        this.codigoTipoEquipo = codigoTipoEquipo;
        this.tipoEquipo = tipoEquipo;
    }

    public OPMResource()
    {
    }

    public String getCodigo()
    {
        return codigo;
    }

    public String getCodigoTipoEquipo()
    {
        return codigoTipoEquipo;
    }

    public String getName()
    {
        return name;
    }

    public String getTipoEquipo()
    {
        return tipoEquipo;
    }

    public int getUsed()
    {
        return used;
    }

    public void setUsed(int used)
    {
        this.used = used;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public void setCodigoTipoEquipo(String codigoTipoEquipo)
    {
        this.codigoTipoEquipo = codigoTipoEquipo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTipoEquipo(String tipoEquipo)
    {
        this.tipoEquipo = tipoEquipo;
    }

    public Element export(Document documento)
    {
        Element recurso = documento.createElement(OPMKeys.Recurso);
        recurso.setAttribute(Keys.Id, codigo);
        // The quantity is written as decimal text, e.g. 3 becomes "3", which restore(Element)
        // parses back.
        recurso.setAttribute(Keys.Cantidad, "" + used);
        return recurso;
    }

    public static OPMResource restore(Element elemento)
    {

        // Only the code attribute is used for the lookup, and a code absent from the catalog
        // yields null rather than an exception.
        OPMResource res = OpmDataController.getRestrictions().getResource(elemento.getAttribute(Keys.Id));
        if (res == null)
        {
            return null;
        }

        // The quantity is set on a copy so the shared catalog entry keeps its own value.
        OPMResource clone = res.cloneResource();
        // A missing or non-numeric quantity attribute throws NumberFormatException here.
        int Cantidad = new Integer(elemento.getAttribute(Keys.Cantidad));
        clone.setUsed(Cantidad);
        return clone;

    }

    @Override
    public String toString()
    {
        // A quantity of zero reads as unassigned, e.g. "X: Sin Asignar", while 3 gives "X:3".
        if (getUsed() == 0)
        {
            return getName() + ": Sin Asignar";
        }
        else
        {
            return getName() + ":" + getUsed();
        }
    }

    public OPMResource cloneResource()
    {
        return new OPMResource(name, used, codigo, codigoTipoEquipo, tipoEquipo);
    }

    public void save()
    {
        // Passes this instance itself to the configuration's resource collection.
        OPMDataManager.getInstance().getPluginData().getConfig().getResources().add(this);
    }

    //ODB
    @Override
    public String getDescriptorName()
    {
        return "OPMResource";
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        ODBElement e = odbc.createElement(getDescriptorName());

        e.setAttribute("name", name);
        e.setAttribute("used", used);
        e.setAttribute("codigo", codigo);
        e.setAttribute("codigoTipoEquipo", codigoTipoEquipo);
        e.setAttribute("tipoEquipo", tipoEquipo);

        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        // Absent attributes fall back to empty strings and a quantity of 0, which toString then
        // shows as unassigned.
        name = e.getAttribute("name", "");
        used = e.getAttributeAsInt("used", 0);
        codigo = e.getAttribute("codigo", "");
        codigoTipoEquipo = e.getAttribute("codigoTipoEquipo", "");
        tipoEquipo = e.getAttribute("tipoEquipo", "");
    }
}
