package cl.cgs.critialfailuremode.main.export;

import java.util.Date;

/**
 * Name and date printed in the footer of the exported reports.
 */
public class InfoFooter {

    private String name = "";
    /**
     * Name starts as an empty string rather than null; date has no default and stays null until it
     * is set.
     */
    private Date date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
