package cl.cgs.rmes.ide.treeTableRefactor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

/**
 * A tree table model built on one plant (R with E1) shows another plant (S with E2, E3) given to
 * setRoot: the new root and its two equipments, expanded, as rows.
 */
class RmesTreeTableModelTest {

    static {
        Configuration.setInstance(new Configuration());
    }

    @Test
    void setRootShowsANewRootAndItsChildren() {
        LinearMachine r = new LinearMachine("R", "R", true);
        r.addSubsystem(new Equipment("E1", "E1"));
        LinearMachine s = new LinearMachine("S", "S", true);
        Equipment e2 = new Equipment("E2", "E2"), e3 = new Equipment("E3", "E3");
        s.addSubsystem(e2);
        s.addSubsystem(e3);
        RmesTreeTableModel model = new RmesTreeTableModel(r) {
            public Object getModelValueAt(TreeNode o, int col) {
                return o.toString();
            }

            public String getModelColumnName(int columnIndex) {
                return "";
            }

            public int getModelColumnWidth(int shiftedColumn) {
                return 100;
            }

            public int getModelColumnCount() {
                return 1;
            }
        };

        model.setRoot(s);

        assertEquals(Arrays.asList(s, e2, e3), model.getShowList());
        assertEquals(1, model.getTTData(e3).getLevel());
    }
}
