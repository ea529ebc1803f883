/*
 * Supplies cost cell editor wired to a modal LCCCostSuppliesSetter whose parent is a new,
 * never-shown Frame.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostEditor;

import java.awt.Frame;

public class LCCCOSTSuppliesEditor extends LCCCostEditor {


    public LCCCOSTSuppliesEditor(LCCParameters parameters) {
        super(new LCCCostSuppliesSetter(new Frame(), true, parameters), parameters);
    }

}
