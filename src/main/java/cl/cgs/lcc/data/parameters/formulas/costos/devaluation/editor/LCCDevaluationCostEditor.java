package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostEditor;

import java.awt.Frame;

/**
 * Editor de data para los costos de devaluacion
 * 
 */
public class LCCDevaluationCostEditor extends LCCCostEditor {

  /**
   * Constructor
   * 
   * @param parameters parametros a editar
   */
  public LCCDevaluationCostEditor(LCCParameters parameters) {
    // The setter dialog gets a new ownerless Frame as parent and is created modal, so showing it
    // blocks the caller until the dialog is disposed.
    super(new LCCDevaluationCostSetter(new Frame(), true, parameters), parameters);
  }
}
