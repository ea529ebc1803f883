/*
 * Immutable record of what one stoppage cost: its date, amount, work order and equipment nick. All
 * four are set once in the constructor and only read back through the getters.
 */
package cl.cgs.rmes.imported.tupleManagment;

import java.util.Date;

/**
 * Costo de una detencion: fecha, monto, orden de trabajo y nick del equipo.
 */
public class TupleCost {

    private final Date date;
    private final double cost;
    private final String order;
    private final String nick;

    public TupleCost(Date date, double cost, String order, String nick) {
        this.date = date;
        this.cost = cost;
        this.order = order;
        this.nick = nick;
    }

    public Date getDate() {
        return date;
    }

    public double getCost() {
        return cost;
    }

    public String getOrder() {
        return order;
    }

    public String getNick() {
        return nick;
    }
}
