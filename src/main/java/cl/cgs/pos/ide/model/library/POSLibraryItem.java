/*
 * Describes one library entry: descriptive text fields, a numeric capacidad and an attached
 * POSSimulationModel, all stored through the ODB persistence contract. persist writes each field
 * as an attribute and the model as a reference, and restore reads back the same names, so a
 * renamed key must be changed in both methods. After restore every text field is non-null,
 * defaulting to an empty string when absent, and capacidad defaults to 0.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSLibraryItem implements ODBPersistent, POSLibraryInterface {

    private String nombre;
    private String descripcion;
    private String tipoDeEquipo;
    private double capacidad;
    private String unidad;
    private String industria;
    private String area;
    private String tipoDeComportamiento;
    private String cuartil;
    private POSSimulationModel model;

    /**
     * Leaves every field unset, including model, which stays null until setModel or restore
     * supplies one.
     */
    public POSLibraryItem() {
    }

    /**
     * The new model gets the same name as the item. Renaming the item later with setNombre only
     * reassigns the field and leaves the model untouched.
     */
    public POSLibraryItem(String nombre) {
        this.nombre = nombre;
        this.model = new POSSimulationModel(nombre);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getTipoDeEquipo() {
        return tipoDeEquipo;
    }

    public void setTipoDeEquipo(String tipoDeEquipo) {
        this.tipoDeEquipo = tipoDeEquipo;
    }

    public double getCapacidad() {
        return capacidad;
    }

    public void setCapacidad(double capacidad) {
        this.capacidad = capacidad;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getIndustria() {
        return industria;
    }

    public void setIndustria(String industria) {
        this.industria = industria;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTipoDeComportamiento() {
        return tipoDeComportamiento;
    }

    public void setTipoDeComportamiento(String tipoDeComportamiento) {
        this.tipoDeComportamiento = tipoDeComportamiento;
    }

    public String getCuartil() {
        return cuartil;
    }

    public void setCuartil(String cuartil) {
        this.cuartil = cuartil;
    }

    public POSSimulationModel getModel() {
        return model;
    }

    public void setModel(POSSimulationModel model) {
        this.model = model;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("nombre", nombre);
        e.setAttribute("descripcion", descripcion);
        e.setAttribute("tipoDeEquipo", tipoDeEquipo);
        e.setAttribute("capacidad", capacidad);
        e.setAttribute("unidad", unidad);
        e.setAttribute("industria", industria);
        e.setAttribute("area", area);
        e.setAttribute("tipoDeComportamiento", tipoDeComportamiento);
        e.setAttribute("cuartil", cuartil);
        // Stored as a reference resolved through ctx, unlike the plain attributes above.
        e.setReference("model", model, ctx);
        return e;
    }

    public String getDescriptorName() {
        // Returns the runtime class's fully qualified name; for example, a plain item yields
        // cl.cgs.pos.ide.model.library.POSLibraryItem, and a subclass would be written under its
        // own name.
        return POSLibraryItem.this.getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        nombre = e.getAttribute("nombre", "");
        descripcion = e.getAttribute("descripcion", "");
        tipoDeEquipo = e.getAttribute("tipoDeEquipo", "");
        capacidad = e.getAttributeAsDouble("capacidad", 0);
        unidad = e.getAttribute("unidad", "");
        industria = e.getAttribute("industria", "");
        area = e.getAttribute("area", "");
        tipoDeComportamiento = e.getAttribute("tipoDeComportamiento", "");
        cuartil = e.getAttribute("cuartil", "");
        // The result is cast to POSSimulationModel, so a stored reference of any other type fails
        // with ClassCastException; a missing reference leaves model null.
        ODBPersistent pers = e.getReference("model", ctx, true);
        this.model = pers != null ? (POSSimulationModel) pers : null;
    }

    @Override
    public String toString() {
        // model is left out of the text, so two items that differ only in their model print the
        // same.
        return "POSLibraryItem{" + "nombre=" + nombre + ", descripcion=" + descripcion + ", tipoDeEquipo=" + tipoDeEquipo + ", capacidad=" + capacidad + ", unidad=" + unidad + ", industria=" + industria + ", area=" + area + ", tipoDeComportamiento=" + tipoDeComportamiento + ", cuartil=" + cuartil + '}';
    }
}
