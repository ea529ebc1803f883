package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;

import java.util.Date;

import javax.swing.JComponent;

/**
 * Componente de calendario historico: periodo desde-hasta, unidad y cantidad de unidades por
 * periodo.
 */
public interface IHistoricCalendarUI {

    /** The whole from-to period; CalendarException when from is not before to. */
    IInterval getSimpleInterval() throws CalendarException;

    Date getFromDate();

    Date getToDate();

    void setFromDate(Date from);

    void setToDate(Date to);

    /**
     * How many units of getMetric make up one period.
     */
    int getMetricsPerPeriod();

    TimeMetric getTimeMetric();

    /** The period cut in pieces of the chosen unit and size. */
    IIntervalCutter getIntervalCutter() throws CalendarException;

    HistoricMetricType getMetric();

    /**
     * The Swing component to embed in a container.
     */
    JComponent getComponent();
}
