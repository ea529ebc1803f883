/*
 * Table cell editor for fixed-asset costs that opens a modal LCCFixedAssetsCostSetter dialog bound
 * to the given parameters.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostEditor;

import java.awt.Frame;

public class LCCFixedAssetsCostEditor extends LCCCostEditor {
    public LCCFixedAssetsCostEditor(LCCParameters parameters){
        // The dialog gets a fresh ownerless Frame as parent and is made modal.
        super(new LCCFixedAssetsCostSetter(new Frame(),true, parameters), parameters);
    }
}
