package cl.sytenix.ishikawa.to;

import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Objeto que se encarga de mantener la estructura en forma de árbol de 
 * las características definidas.
 *
 */
public class IshikawaNodo implements Serializable, ODBPersistent{
  /**
   * Fixed serial id for serialized compatibility across builds.
   */
  private static final long serialVersionUID = 3717293381211858793L;
  private int nivel;
  private List<IshikawaNodo> listaDeNodosHijos;
  private String descripcion;
  private AcrWizModelPage4 tableModel;
  
  
  /**
   * Starts with an empty child list so callers can add children without a null check; descripcion
   * and tableModel start null.
   */
  public IshikawaNodo(){
    setListaDeNodosHijos(new ArrayList<IshikawaNodo>());
  }
  
  /**
   * Realiza una busqueda en las ramas inferiores del nodo actual.
   * @param nombreNodo Hoja o rama a buscar.
   * @return El nodo encontrado o null si no lo encontró.
   */
  public IshikawaNodo buscarRama(String nombreNodo){
    // Only direct children are searched, not deeper levels; the first match wins. A null name
    // throws NullPointerException.
    IshikawaNodo respuesta = null;
    for(IshikawaNodo nodo : listaDeNodosHijos){
      if(nombreNodo.equals(nodo.getDescripcion())){
        respuesta = nodo;
        break;
      }
    }
    return respuesta;
  }
  
  /**
   * @return the tableModel
   */
  public AcrWizModelPage4 getTableModel() {
    return tableModel;
  }
  
  /**
   * @param tableModel the tableModel to set
   */
  public void setTableModel(AcrWizModelPage4 tableModel) {
    this.tableModel = tableModel;
  }

 
  /**
   * @return the nivel
   */
  public int getNivel() {
    return nivel;
  }
  /**
   * @param nivel the nivel to set
   */
  public void setNivel(int nivel) {
    this.nivel = nivel;
  }
  /**
   * @return the listaDeNodosHijos
   */
  public List<IshikawaNodo> getListaDeNodosHijos() {
    return listaDeNodosHijos;
  }
  /**
   * @param listaDeNodosHijos the listaDeNodosHijos to set
   */
  public void setListaDeNodosHijos(List<IshikawaNodo> listaDeNodosHijos) {
    this.listaDeNodosHijos = listaDeNodosHijos;
  }
  /**
   * @return the descripcion
   */
  public String getDescripcion() {
    return descripcion;
  }
  /**
   * @param descripcion the descripcion to set
   */
  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public ODBElement persist(ODBContext ctx) throws ODBException {
    ODBElement element = ctx.createElement(getDescriptorName());
    // Children are written as a references group, so the whole subtree is persisted recursively.
    element.setAttribute("nivel", this.nivel);
    element.addReferencesGroup("listaDeNodosHijos", "IshikawaNodo", this.listaDeNodosHijos,ctx);
    element.setAttribute("descripcion", this.descripcion);
    element.setReference("tableModel", this.tableModel,ctx);
    return element;
  }

  public String getDescriptorName() {
    return "IshikawaNodo";
  }

  public void restore(ODBElement e, ODBContext ctx) throws ODBException {
    this.nivel = e.getAttributeAsInt("nivel", 0);
    this.descripcion = e.getAttribute("descripcion", "");
    // A new list is created before the group is read, because getReferencesGroup fills the list it
    // is given.
    this.listaDeNodosHijos = new ArrayList<IshikawaNodo>();
    // Unlike Caracteristicas.restore, a null table model is left as null here.
    this.tableModel = (AcrWizModelPage4) e.getReference("tableModel", ctx, true);
    e.getReferencesGroup("listaDeNodosHijos", this.listaDeNodosHijos,ctx);
  }

  
}
