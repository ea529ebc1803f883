package cl.sytenix.ishikawa.to;

import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;

/**
 * Objeto usado para pasar las características definidas por el usuario.
 *
 */

public class Caracteristicas implements Serializable, ODBPersistent {
  
  /**
   * Fixed serial id, so serialized copies still load as long as the field set stays compatible.
   */
  private static final long serialVersionUID = -8485075660932099357L;
  private String causa1;
  private String causa2;
  private String causa3;
  private AcrWizModelPage4 tableModel;
  
  public Caracteristicas(){
    causa1 = "";
    causa2 = "";
    causa3 = "";
    // The field is always null here; the check only mirrors restore, which needs it.
    if(tableModel==null){
      tableModel = new AcrWizModelPage4(true);
    }
  }

    
  /**
   * Key built from the three causes after the given prefix, e.g. "F1- A-B-C" for prefix "F1" and
   * causes A, B, C.
   */
  public String getId(String idFm){
    return idFm+"- "+getAmbito()+"-"+getCausaDirecta()+"-"+getCausaRaiz(); 
    
  }

  /**
   * @return Devuelve los campos de texto realizados en la tabla LosPorQue
   */
  public AcrWizModelPage4 getTableLosPorQue() {
    return tableModel;
  }
  
  /**
   * @param tableModel Modelo de la tabla para adjuntar
   */
  public void setTableModel(AcrWizModelPage4 tableModel) {
    this.tableModel = tableModel;
  }
  
  
  /**
   * Sobrecarga del metodo para igualar dos objetos, la carga comprueba los obejtos para tal efecto.
   * @return Respuesta positiva o negativa de validación
   */
  @Override
  public boolean equals(Object obj) {
    boolean response = false;
    if(obj instanceof Caracteristicas){
      Caracteristicas param = (Caracteristicas)obj; 
      // Only the three cause strings are compared; the table model never affects equality. A null
      // cause in the argument throws NullPointerException.
      if(param.getAmbito().equals(causa1) && param.getCausaDirecta().equals(causa2) &&  param.getCausaRaiz().equals(causa3)){
        response = true;
      }
    }
    return response;
  }
  
  /**
   * Sobrecarga del método, que devuelve el código hash de la clase.
   * @return El hashcode del ámbito (causa1).
   */
    @Override
    public int hashCode(){
      // Hashes only causa1, which stays consistent with equals because equal objects share causa1;
      // a null causa1 throws here.
      return causa1.hashCode();
    }
  
  /**
   * @return the causa1
   */
  public String getAmbito() {
    return causa1;
  }
  /**
   * @param causa1 the causa1 to set
   */
  public void setAmbito(String causa1) {
    this.causa1 = causa1;
  }
  /**
   * @return the causa2
   */
  public String getCausaDirecta() {
    return causa2;
  }
  /**
   * @param causa2 the causa2 to set
   */
  public void setCausaDirecta(String causa2) {
    this.causa2 = causa2;
  }
  /**
   * @return the causa3
   */
  public String getCausaRaiz() {
    return causa3;
  }
  /**
   * @param causa3 the causa3 to set
   */
  public void setCausaRaiz(String causa3) {
    this.causa3 = causa3;
  }

  public ODBElement persist(ODBContext ctx) throws ODBException {
    ODBElement element = ctx.createElement(getDescriptorName());
    element.setAttribute("causa1", this.causa1);
    element.setAttribute("causa2", this.causa2);
    element.setAttribute("causa3", this.causa3);
    // The table model is stored as a reference, not inline, so it persists as its own element.
    element.setReference("tableModel", this.tableModel,ctx);
    return element;
  }

  public String getDescriptorName() {
    return "Caracteristicas";
  }

  public void restore(ODBElement e, ODBContext ctx) throws ODBException {
    // Missing attributes fall back to "", keeping the non-null invariant the constructor sets up.
    this.causa1 = e.getAttribute("causa1", "");
    this.causa2 = e.getAttribute("causa2", "");
    this.causa3 = e.getAttribute("causa3", "");
    this.tableModel = (AcrWizModelPage4) e.getReference("tableModel", ctx, true);
    // A stored null reference is replaced by a fresh model so getTableLosPorQue never returns null
    // after restore.
    if(this.tableModel==null){
      this.tableModel = new AcrWizModelPage4(true);
    }
  }

}
