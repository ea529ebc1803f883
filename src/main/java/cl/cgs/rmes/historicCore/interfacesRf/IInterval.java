package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.Date;

/**
 * Un intervalo de tiempo [from, to], con sus extremos en segundos desde la base de
 * RmesDateManager.
 */
public interface IInterval extends Comparable<IInterval> {

    /**
     * The int bounds are seconds from the RmesDateManager base; the AsDate variants work with
     * Date.
     */
    public int getFrom();
    public int getTo();
    public void setFrom(int from);
    public void setTo(int to);

    public Date getFromAsDate();
    public Date getToAsDate();
    public void setFromAsDate(Date from);
    public void setToAsDate(Date to);

    /**
     * Three units apply: seconds here, hours below, and milliseconds as a long in getDuration.
     */
    public int getDurInSecs();
    public double getDurInHours();
    /**
     * Duracion en milisegundos.
     */
    public long getDuration();

    public String getName();
    public void setName(String name);

    /**
     * Incluye ambos extremos.
     */
    public boolean contains(Date date);
    public boolean contains(int secs);
    public boolean containsDoNotIncludeRightBorder(Date date);

    /**
     * Parte de este intervalo que cae en [from, to], o null si no se intersectan
     * (o solo se tocan).
     */
    public IInterval intersectInterval(int from, int to);
}
