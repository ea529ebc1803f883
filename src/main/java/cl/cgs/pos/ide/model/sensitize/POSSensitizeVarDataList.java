/*
 * Holds an explicit list of values for a sensitized variable, supplied through setList after
 * construction; toString reports the list's size.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.utilities.POSKey;

import java.util.List;

public class POSSensitizeVarDataList implements IPOSSensitizeVarData {

    private List<Double> list;

    public POSSensitizeVarDataList() {
        
    }

    public void setList(List<Double> list) {
        this.list = list;
    }

    public List<Double> getList() {
        return list;
    }

    public String toString() {
        return list.size() + " " + POSKey.puntos;
    }
}
