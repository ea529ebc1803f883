/*
 * Base for indicators: it holds the name, full name, symbol and percentual flag that subclass
 * constructors set, and derives the cell manager and decimals from them. persist writes an element
 * named by getDescriptorName with the name and percentual attributes. restore reads those two
 * back, defaulting to "" and false.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IDataCellManager;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

public abstract class AIndicator implements IIndicator {

    protected String name;
    protected String fullname = "";
    protected String symbol = "";

    protected boolean percentual;

    /**
     * Mean-time indicators replace both managers in their constructors. getDefaultManager chooses
     * between them on each call, so changing percentual later changes the manager returned.
     */
    protected IDataCellManager defManager = new DoubleCellManager(false);
    protected IDataCellManager perManager = new DoubleCellManager(true);

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String getEquation(String flavorName) {
        return "";
    }

    @Override
    public String getName(){
        return name;
    }

    @Override
    public String getFullName() {
        return fullname;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getFullSymbol() {
        // With symbol "AF" this gives "(AF)"; the default empty symbol gives "()".
        return "("+symbol+")";
    }

    @Override
    public boolean isPercentual() {
        return percentual;
    }

    @Override
    public ICellManager getDefaultManager(){
        if(percentual)
            return perManager;
        else
            return defManager;
    }

    @Override
    public int getDecimals(){
        return 2;
    }

    @Override
    public String toString() {
        return name;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name",name);
        e.setAttribute("percentual",percentual);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // fullname and symbol are not restored; they keep the values the constructor set.
        name = e.getAttribute("name","");
        percentual = e.getAttributeAsBoolean("percentual",false);
    }
}
