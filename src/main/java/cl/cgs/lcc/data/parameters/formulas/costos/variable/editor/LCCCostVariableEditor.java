/*
 * Cost editor for variable costs, passing a modal variable-cost dialog on a new ownerless frame,
 * together with the parameters, to the shared editor base.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.variable.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostEditor;

import java.awt.Frame;

public class LCCCostVariableEditor extends LCCCostEditor{

    public LCCCostVariableEditor( LCCParameters parameters) {
        super( new LCCCostVariableSetter(new Frame() , true , parameters ) , parameters );
    }
    
}
