/*
 * Holds a date-value pair that ODB can persist. It stores the pair as attributes "x" and "y" of an
 * element named "MCSPPoint" and reads it back in restore; toString shows the date through the
 * shared date formatter.
 */
package cl.cgs.pos.ide.model.stockpile;

import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

public class POSSPPoint implements ODBPersistent {
    
    private Date x;
    private double y;

    public POSSPPoint() {
    }

    public POSSPPoint(Date x, double y) {
        this.x = x;
        this.y = y;
    }    

    public Date getX() {
        return x;
    }

    public void setX(Date x) {
        this.x = x;
    }
    
    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String toString() {
        DateFormatRmes df = DateFormatRmes.getInstance();
        return "["+df.format(x)+", "+y+"]";
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e;
        e = odbc.createElement(getDescriptorName());
        e.setAttribute("x", x);
        e.setAttribute("y", y);

        return e;
    }

    public String getDescriptorName() {
        return "MCSPPoint";
    }

    /**
     * The current time and 0 are passed as the fallback arguments for x and y.
     */
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        this.x = e.getAttributeAsDate("x", new Date());
        this.y = e.getAttributeAsDouble("y", 0);
    }

    /**
     * x is copied by reference, so the copy and the original share one Date object; changing that
     * object's value shows in both, while setX on either point affects only that point.
     */
    public POSSPPoint duplicate() {
        POSSPPoint p = new POSSPPoint();

        p.x = x;
        p.y = y;
        
        return p;
    }
}
