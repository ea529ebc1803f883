package cl.cgs.pos.ide.model.exogenous;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep copies of the exogenous processes of an equipment and of their categories; a null list
 * copies to null.
 */
public class POSExogenousUtilities {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private POSExogenousUtilities() {
    }

    /**
     * Each element is replaced by its duplicate(), so adding to or removing from the copy leaves
     * the original list as it was. A null element throws NullPointerException.
     */
    public static List<POSExogenous> duplicateExogenousList(List<POSExogenous> exogenousList) {
        if (exogenousList == null) {
            return null;
        }
        List<POSExogenous> copy = new ArrayList<POSExogenous>(exogenousList.size());
        for (POSExogenous e : exogenousList) {
            copy.add(e.duplicate());
        }
        return copy;
    }

    public static List<POSCategory> duplicateCategoryList(List<POSCategory> categoryList) {
        if (categoryList == null) {
            return null;
        }
        List<POSCategory> copy = new ArrayList<POSCategory>(categoryList.size());
        for (POSCategory c : categoryList) {
            copy.add(c.duplicate());
        }
        return copy;
    }
}
