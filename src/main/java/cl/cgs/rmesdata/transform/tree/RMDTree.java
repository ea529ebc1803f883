package cl.cgs.rmesdata.transform.tree;

import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

/**
 * Tree table of the subsystems of a chain in RMES Data, with a check box per node to pick the
 * nodes whose data is extracted.
 */
public class RMDTree extends TTObject {

    private final TTSsModel model;

    public RMDTree(TTSsModel model) {
        super(model, true);
        // A separate typed reference lets getTreeTableModel return TTSsModel without a cast.
        this.model = model;
    }

    @Override
    public TTSsModel getTreeTableModel() {
        return model;
    }
}
