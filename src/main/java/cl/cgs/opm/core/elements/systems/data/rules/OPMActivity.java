/*
 * Models one maintenance activity for an equipment item: its description, frequency in hours,
 * duration in seconds, slack (holgura), resources, cost and last stop date. An instance is built
 * empty, from an OPMSystem or Subsystem, or from one field-separated line. It is turned back into
 * text with toCsv, into an editor row with toRow, or into a plan row with getPlanRow, which marks
 * every repeat up to OpmDataController.END. The line constructor and toCsv share the CSV_*
 * indexes, fieldSeparator and dateFormatter, though the constructor does not read the resources
 * field that toCsv writes.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OPMActivity {

    /**
     * The default frequency is 30 * 24 = 720 hours.
     */
    private int frecuenciaHoras = 30 * 24;
    private OPMResourceActivity recursos = new OPMResourceActivity();
    /**
     * The default duration is 3600 seconds, which is one hour.
     */
    private int duracionSecs = 3600;
    private String descripcion = "";
    /**
     * A value of -1 marks slack as unset; getRealHolgura then falls back to half the frequency.
     */
    private double holgura = -1;
    /**
     * The default last stop is midnight on January 1 of OpmDataController.NEXT_YEAR, in the
     * default time zone.
     */
    private Date fechaUltimaParada = new GregorianCalendar(OpmDataController.NEXT_YEAR, Calendar.JANUARY, 1).getTime();
    private String nickEquipo = "";
    private String nombreEquipo = "";
    private int costo = 0;
    /**
     * TABLE_* are column indexes into the TABLE_FIELDS-long array built by toRow. toRow leaves the
     * TABLE_CRITERIO, TABLE_FUENTE, TABLE_DESFASE_FRECUENCIA and TABLE_COSTOS cells null.
     */
    public static final int TABLE_NAME = 0;
    public static final int TABLE_DESCRIPCION = 1;
    public static final int TABLE_CRITERIO = 2;
    public static final int TABLE_FUENTE = 3;
    public static final int TABLE_FRECUENCIA = 4;
    public static final int TABLE_DESFASE_FRECUENCIA = 5;
    public static final int TABLE_DURACION = 6;
    public static final int TABLE_DESFASE = 7;
    public static final int TABLE_RECURSOS = 8;
    public static final int TABLE_COSTOS = 9;
    public static final int TABLE_FIELDS = 10;
    
    /**
     * CSV_* give both the position of each field in a split line and the order in which toCsv
     * writes the fields.
     */
    public static final int CSV_NICKNAME = 0;
    public static final int CSV_NAME = 1;
    public static final int CSV_DESCRIPCION = 2;
    public static final int CSV_FRECUENCIA = 3;
    public static final int CSV_DURACION = 4;
    public static final int CSV_HOLGURA = 5;
    public static final int CSV_FECHA = 6;
    public static final int CSV_RECURSOS = 7;
    public static final int CSV_FIELDS = 8;
    /**
     * PLAN_* place the fixed fields in a PlanTableModel row; getPlanRow finds the date cells
     * through PlanTableModel.getColumnDate.
     */
    public static final int PLAN_NICKNAME = 2;
    public static final int PLAN_NAME = 1;
    public static final int PLAN_DESCRIPCION = 0;
    public static final int PLAN_FRECUENCIA = 3;
    public static final int PLAN_DURACION = 4;
    public static final int PLAN_FIELDS = 5;
    public static final String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    /**
     * This is the same formatter instance as OpmNewMainDialog.dateFormatter, so dates are parsed
     * and formatted with that formatter's pattern.
     */
    public static final SimpleDateFormat dateFormatter = OpmNewMainDialog.dateFormatter;
    /**
     * The separator is read once, when the class loads. String.split treats it as a regular
     * expression, while toCsv appends it as literal text.
     */
    public static String fieldSeparator = Configuration.getInstance().getFieldSeparator();

    /**
     * The frequency is in hours and the duration in seconds; nickname and name are copied from ss.
     */
    public OPMActivity(String descripcion, OPMSystem ss, int frecuencia, int duracionSecs) {
        this.descripcion = descripcion;
        this.frecuenciaHoras = frecuencia;
        this.duracionSecs = duracionSecs;
        this.nickEquipo = ss.getNickname();
        this.nombreEquipo = ss.getName();
    }

    public OPMActivity() {
    }

    /**
     * Only the equipment nickname and name are set; every other field keeps its default.
     */
    public OPMActivity(Subsystem ss) {
        this.nickEquipo = ss.getNickname();
        this.nombreEquipo = ss.getName();
    }

    /**
     * The line must have at least seven fields (indexes 0 to 6), or an
     * ArrayIndexOutOfBoundsException is thrown. Non-numeric frequency, duration or slack throws
     * NumberFormatException.
     */
    public OPMActivity(String line) {
        String[] data = line.split(fieldSeparator);        
        this.nickEquipo = data[CSV_NICKNAME];
        this.nombreEquipo = data[CSV_NAME];
        this.descripcion = data[CSV_DESCRIPCION];
        this.frecuenciaHoras = Integer.parseInt(data[CSV_FRECUENCIA]);
        // The line holds duration in hours, stored here in seconds, for example 2 becomes 7200 and
        // 1.5 becomes 5400.
        this.duracionSecs = (int) Math.round(Double.parseDouble(data[CSV_DURACION]) * 3600);
        // Slack is stored exactly as written, so a -1 keeps its meaning of unset.
        this.holgura = Double.parseDouble(data[CSV_HOLGURA]);
        try {
            Date date = dateFormatter.parse(data[CSV_FECHA]);
            this.fechaUltimaParada = date;
        } catch (ParseException ex) {
            // an unparseable date keeps the default last stop
        }

    }

    /**
     * @return the activity as one line, fields in CSV_* order, each followed
     * by the field separator
     */
    public String toCsv() {
        String csv = "";
        // The output order follows i, not the order of the branches, so duration still lands at
        // index 4.
        for (int i = 0; i < CSV_FIELDS; i++) {
            if(i==CSV_NICKNAME){
                csv+=getNickEquipo() + fieldSeparator;                                        
            }else if(i==CSV_DESCRIPCION){
                csv+=getDescripcion() + fieldSeparator;                                        
            }else if(i==CSV_FECHA){
                csv+=getFechaStr() + fieldSeparator;                            
            }else if(i==CSV_FRECUENCIA){
                csv+=getFrecuencia() + fieldSeparator;                                        
            }else if(i==CSV_HOLGURA){
                csv+=getHolgura() + fieldSeparator;                                        
            }else if(i==CSV_RECURSOS){
                // Resources are written through the string form of OPMResourceActivity.
                csv+=getRecursos() + fieldSeparator;                                        
            }else if(i==CSV_DURACION){                                
                // Duration is written in hours, so 5400 seconds is written as 1.5 and reads back as
                // 5400.
                csv+=getDuracionHoras() + fieldSeparator;                                        
            }else if(i==CSV_NAME){
                csv+=getNombreEquipo() + fieldSeparator;                                        
            }
        }
        return csv;
    }

    public void setNickEquipo(String nick) {
        this.nickEquipo = nick;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setFrecuencia(int frecuencia) {
        this.frecuenciaHoras = frecuencia;
    }

    public String getNickEquipo() {
        return nickEquipo;
    }

    public void setHolgura(double holgura) {
        this.holgura = holgura;
    }

    public int getDuracionSecs() {
        return duracionSecs;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public int getFrecuenciaHoras() {
        return frecuenciaHoras;
    }

    public double getHolgura() {
        return holgura;
    }

    /**
     * frecuenciaHoras / 2 is integer division. With frequency 25 and unset slack the result is 12.
     * With frequency 30 and slack 20 it is min(20, 15) = 15.
     */
    public double getRealHolgura() {
        if (holgura == -1) {
            return frecuenciaHoras / 2;
        } else {
            return Math.min(holgura, frecuenciaHoras / 2);
        }
    }

    public OPMResourceActivity getRecursos() {
        return recursos;
    }

    /**
     * Each resource is added to the existing set; nothing is replaced, and an empty list leaves
     * the set unchanged.
     */
    public void setRecursos(List<OPMResource> oPMResources) {
        for (OPMResource res : oPMResources) {
            recursos.addResource(res);
        }
    }

    public Date getFechaUltimaParada() {
        return fechaUltimaParada;
    }

    public String getFechaStr() {
        return dateFormatter.format(fechaUltimaParada);
    }

    public void setFechaUltimaParada(Date fechaUltimaParada) {
        this.fechaUltimaParada = fechaUltimaParada;
    }

    /**
     * The seconds are divided in floating point, so 5400 gives 1.5.
     */
    public double getDuracionHoras() {
        Double dur = new Double(duracionSecs);
        return dur / 3600;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    /**
     * Sets the subsystem name
     *
     * @param nombreEquipo the nombreEquipo to set
     */
    public void setNombreEquipo(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    /**
     * The next stop is the last stop plus the frequency in hours plus the duration in seconds. For
     * example, January 1 00:00 with 720 hours and 3600 seconds gives January 31 01:00.
     */
    public Date getNextStop() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(fechaUltimaParada);
        calendar.add(Calendar.HOUR, getFrecuencia());
        calendar.add(Calendar.SECOND, this.getDuracionSecs());
        return calendar.getTime();
    }

    /**
     * Slack goes in raw, so an unset value shows as -1.0; the duration is formatted to two
     * decimals.
     */
    public Object[] toRow() {
        Object[] row = new Object[TABLE_FIELDS];
        row[TABLE_NAME] = nickEquipo;
        row[TABLE_DESCRIPCION] = descripcion;
        row[TABLE_FRECUENCIA] = frecuenciaHoras;
        row[TABLE_DURACION] = RmesNumberFormat.format(2,getDuracionHoras());
        row[TABLE_DESFASE] = holgura;
        row[TABLE_RECURSOS] = recursos;
        return row;
    }

    /**
     * Marking starts one frequency after the last stop and steps by the frequency while before
     * END. A last stop of January 1 with 720 hours first marks January 31, then every 30 days
     * after that.
     */
    public Object[] getPlanRow() {
        Object[] row = new Object[PlanTableModel.columnas];
        row[PLAN_NICKNAME] = nickEquipo;
        row[PLAN_NAME] = nombreEquipo;
        row[PLAN_DESCRIPCION] = descripcion;
        row[PLAN_FRECUENCIA] = frecuenciaHoras;
        row[PLAN_DURACION] = RmesNumberFormat.format(2,getDuracionHoras());
        Calendar ini = new GregorianCalendar();
        ini.setTime(this.getFechaUltimaParada());
        Calendar end = new GregorianCalendar();
        end.setTime(OpmDataController.END);
        ini.add(Calendar.HOUR, this.getFrecuenciaHoras());
        // A frequency of zero or less never moves ini forward, so no date columns are filled.
        while (this.getFrecuenciaHoras() > 0 && ini.before(end)) {
            int index = PlanTableModel.getColumnDate(ini.getTime());
            // intValue truncates, so a 1.5-hour duration is written as 1 and a 0.5-hour duration
            // as 0.
            row[index] = new Double(this.getDuracionHoras()).intValue();
            ini.add(Calendar.HOUR, this.getFrecuenciaHoras());
        }
        return row;
    }

    public String toString() {
        return nickEquipo + " " + descripcion;
    }

    public int getFrecuencia() {
        return this.frecuenciaHoras;
    }

    /**
     * Whole hours become seconds, so 2 becomes 7200.
     */
    public void setDuracion(int i) {
        this.duracionSecs = i * 3600;
    }

    public void setDuracionSecs(int duracionSecs) {
        this.duracionSecs = duracionSecs;
    }

    /**
     * On a parse failure the error is logged and the previous date is kept.
     */
    public void setFechaStr(String string) {
        try {
            fechaUltimaParada = dateFormatter.parse(string);
        } catch (ParseException ex) {
            Logger.getLogger(OPMActivity.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Only frequency, description, duration, slack and last stop are compared. Nickname, name,
     * resources and cost are ignored, so the same activity on two equipments compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OPMActivity) {
            OPMActivity act = (OPMActivity) obj;
            return act.getFrecuencia() == this.getFrecuencia()
                    && act.getDescripcion().equals(this.getDescripcion())
                    && act.getDuracionSecs() == this.getDuracionSecs()
                    && act.getHolgura() == this.getHolgura()
                    && act.getFechaUltimaParada().equals(this.getFechaUltimaParada());
        }
        return false;
    }
    
    /**
     * The copy keeps the default empty nickname and name and a cost of 0. It refers to the same
     * Date object, and its resources come from cloneResources.
     */
    public Object clone() throws CloneNotSupportedException {
        OPMActivity act = new OPMActivity();
        act.setDescripcion(descripcion);
        act.setFrecuencia(frecuenciaHoras);
        act.setDuracionSecs(getDuracionSecs());
        act.setHolgura(holgura);
        act.setRecursos(recursos.cloneResources());
        act.setFechaUltimaParada(fechaUltimaParada);        
        return act;
    }

    public int getCosto() {
        return costo;
    }

    public void setCosto(int costo) {
        this.costo = costo;
    }
    
}
