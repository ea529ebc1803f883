/*
 * Supplies the list of values that a sensitized variable takes.
 */
package cl.cgs.pos.ide.model.sensitize;

import java.util.List;

public interface IPOSSensitizeVarData {

    public List<Double> getList();

}
