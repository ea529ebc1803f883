/*
 * Builds an XML project file from an OPMSystem and writes it to disk as a background task. run
 * first creates a DOM document whose Project root holds a fixed block of scheduling settings. It
 * then fills four section elements: it builds the calendar itself, and leaves tasks, resources and
 * assignments to a visitor walked over the system in pre-order. The sections are attached to the
 * root only after that walk, and the whole tree is then serialized with indentation to the chosen
 * file. The createSimpleElement overloads are public and read the shared doc field, so they work
 * only after createDocument has run.
 */
package cl.cgs.opm.core.elements.task.exporter.project.exporter;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.task.exporter.project.elements.OpmTuplesToProjectTaskVisitor;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Task que exporta desde el programa a Ms.Planner
 *
 * @extends IndeterminateMesTask
 */
public class OpmProjectExporter extends IndeterminateMesTask {

    /**
     * Destination path; run does nothing at all, and shows no message, when it is null or empty.
     */
    private final String filename;
    private final OPMSystem system;
    /**
     * Owner window for the success or error message shown at the end of run.
     */
    private final JDialog parent;
    /**
     * Document under construction, set by createDocument; every element helper builds through it,
     * so it must be set before any of them is called.
     */
    private Document doc;
    /**
     * Shared pattern for Date values: year-month-day, a literal T, then 24-hour time with seconds
     * and no zone.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");
    /**
     * Project element that receives the header settings first and, at the end of run, the four
     * sections.
     */
    private Element root;
    /**
     * Text written into the project's Name element in the header.
     */
    private final String shortName;

    public OpmProjectExporter(OPMSystem system, String fileName, String shortName, JDialog parent) {
        this.filename = fileName;
        this.shortName = shortName;
        this.system = system;
        this.parent = parent;
    }

    public void run() {
        if (filename != null && !filename.isEmpty()) {
            try {
                createDocument();
                // The four sections are created detached; they are filled first and appended to
                // root at the end, so they come after every header element in the output.
                Element calendars = doc.createElement("Calendars");
                Element tasks = doc.createElement("Tasks");
                Element resources = doc.createElement("Resources");
                Element asigns = doc.createElement("Assignments");

                // The calendar is filled before the walk and gets UID 1, which matches the
                // CalendarUID 1 written in the header.
                createCalendar(calendars);

                // inicializar visitor que luego serializa
                system.preOrden(new OpmTuplesToProjectTaskVisitor(doc,
                        calendars,
                        tasks,
                        resources,
                        asigns,
                        this));

                // Appending here fixes the output order as Calendars, Tasks, Resources,
                // Assignments, whatever order the visitor filled them in; the visitor was handed
                // this exporter while doc was already built.
                root.appendChild(calendars);
                root.appendChild(tasks);
                root.appendChild(resources);
                root.appendChild(asigns);

                /* Exportando a archivo... */
                TransformerFactory transformerFactory = TransformerFactory.newInstance();
                Transformer transformer = transformerFactory.newTransformer();
                // INDENT only adds line breaks and indentation to the output; the content stays
                // the same.
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                DOMSource source = new DOMSource(doc);
                StreamResult result = new StreamResult(new File(filename));

                // Writes the whole tree to filename; if this throws, the success message is
                // skipped and the matching catch runs instead.
                transformer.transform(source, result);

                Utilities.showInfo(parent, Keys.Archivo_exportado_correctamente);
            } catch (TransformerConfigurationException ex) {
                // Each of the three checked failures gets the same handling: a generic error
                // message on parent and a SEVERE log entry holding the exception; other exception
                // types are not caught here.
                Utilities.showError(parent, Keys.Error_al_exportar_archivo);
                Logger.getLogger(OpmProjectExporter.class.getName()).log(Level.SEVERE, null, ex);
            } catch (TransformerException ex) {
                Utilities.showError(parent, Keys.Error_al_exportar_archivo);
                Logger.getLogger(OpmProjectExporter.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ParserConfigurationException ex) {
                Utilities.showError(parent, Keys.Error_al_exportar_archivo);
                Logger.getLogger(OpmProjectExporter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * se crea el documento sobre el cual se itera
     *
     * @return
     * @throws ParserConfigurationException
     */
    private Document createDocument() throws ParserConfigurationException {
        // Builds an empty document, fills the Project root with header settings before attaching
        // it, and keeps both doc and root in fields; run ignores the returned value and uses the
        // fields.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        doc = factory.newDocumentBuilder().newDocument();
        root = doc.createElement("Project");

        // The header must be built after doc is assigned, because initRootElement creates every
        // child through doc.
        initRootElement(root);

        doc.appendChild(root);

        return doc;
    }

    /**
     * Writes the fixed project header in a set order, each setting as one child element holding
     * the literal value given here.
     */
    private void initRootElement(Element root) {
        //configurar raiz
        root.setAttribute("xmlns", "http://schemas.microsoft.com/project");
        root.appendChild(createSimpleElement("SaveVersion", 1));
        root.appendChild(createSimpleElement("Name", shortName));
        root.appendChild(createSimpleElement("Author", "Acme"));
        // CreationDate, LastSaved and CurrentDate each read the clock separately, so their values
        // can differ by the time spent between the calls.
        root.appendChild(createSimpleElement("CreationDate", Calendar.getInstance().getTime()));
        root.appendChild(createSimpleElement("LastSaved", Calendar.getInstance().getTime()));
        root.appendChild(createSimpleElement("ScheduleFromStart", 1));
        // The overload used for START and END follows the declared type of those constants in
        // OpmDataController.
        root.appendChild(createSimpleElement("StartDate", OpmDataController.START));
        root.appendChild(createSimpleElement("FinishDate", OpmDataController.END));
        root.appendChild(createSimpleElement("FYStartDate", 1));
        root.appendChild(createSimpleElement("CriticalSlackLimit", 0));
        root.appendChild(createSimpleElement("CurrencyDigits", 2));
        root.appendChild(createSimpleElement("CurrencySymbol", "$"));
        root.appendChild(createSimpleElement("CurrencyCode", "USD"));
        root.appendChild(createSimpleElement("CurrencySymbolPosition", 2));
        root.appendChild(createSimpleElement("CalendarUID", 1));
        root.appendChild(createSimpleElement("DefaultStartTime", "12:00:00"));
        root.appendChild(createSimpleElement("DefaultFinishTime", "18:00:00"));
        // 1440 minutes per day is 24 x 60 and 10080 per week is 7 x 1440, which matches the
        // calendar, whose seven days all work from 00:00:00 to 23:59:59.
        root.appendChild(createSimpleElement("MinutesPerDay", 1440));
        root.appendChild(createSimpleElement("MinutesPerWeek", 10080));
        root.appendChild(createSimpleElement("DaysPerMonth", 31));
        root.appendChild(createSimpleElement("DefaultTaskType", 2));
        root.appendChild(createSimpleElement("DefaultFixedCostAccrual", 2));
        root.appendChild(createSimpleElement("DefaultStandardRate", 0));
        root.appendChild(createSimpleElement("DefaultOvertimeRate", 0));
        root.appendChild(createSimpleElement("DurationFormat", 5));
        root.appendChild(createSimpleElement("WorkFormat", 2));
        root.appendChild(createSimpleElement("EditableActualCosts", 0));
        root.appendChild(createSimpleElement("HonorConstraints", 0));
        root.appendChild(createSimpleElement("InsertedProjectsLikeSummary", 1));
        root.appendChild(createSimpleElement("MultipleCriticalPaths", 0));
        root.appendChild(createSimpleElement("NewTasksEffortDriven", 0));
        root.appendChild(createSimpleElement("NewTasksEstimated", 1));
        root.appendChild(createSimpleElement("SplitsInProgressTasks", 1));
        root.appendChild(createSimpleElement("SpreadActualCost", 0));
        root.appendChild(createSimpleElement("SpreadPercentComplete", 0));
        root.appendChild(createSimpleElement("TaskUpdatesResource", 1));
        root.appendChild(createSimpleElement("FiscalYearStart", 0));
        root.appendChild(createSimpleElement("WeekStartDay", 1));
        root.appendChild(createSimpleElement("MoveCompletedEndsBack", 0));
        root.appendChild(createSimpleElement("MoveRemainingStartsBack", 0));
        root.appendChild(createSimpleElement("MoveRemainingStartsForward", 0));
        root.appendChild(createSimpleElement("MoveCompletedEndsForward", 0));
        root.appendChild(createSimpleElement("BaselineForEarnedValue", 0));
        root.appendChild(createSimpleElement("AutoAddNewResourcesAndTasks", 1));
        root.appendChild(createSimpleElement("CurrentDate", Calendar.getInstance().getTime()));
        root.appendChild(createSimpleElement("MicrosoftProjectServerURL", 1));
        root.appendChild(createSimpleElement("Autolink", 0));
        root.appendChild(createSimpleElement("NewTaskStartDate", 0));
        root.appendChild(createSimpleElement("NewTasksAreManual", 1));
        root.appendChild(createSimpleElement("DefaultTaskEVMethod", 0));
        root.appendChild(createSimpleElement("ProjectExternallyEdited", 0));
        root.appendChild(createSimpleElement("ExtendedCreationDate", "2000-01-01T00:00:00"));
        root.appendChild(createSimpleElement("ActualsInSync", 1));
        root.appendChild(createSimpleElement("RemoveFileProperties", 0));
        root.appendChild(createSimpleElement("AdminProject", 0));
        root.appendChild(createSimpleElement("UpdateManuallyScheduledTasksWhenEditingLinks", 1));
        root.appendChild(createSimpleElement("KeepTaskOnNearestWorkingTimeWhenMadeAutoScheduled", 0));
        // Empty OutlineCodes, WBSMasks and ExtendedAttributes elements close the header.
        root.appendChild(doc.createElement("OutlineCodes"));
        root.appendChild(doc.createElement("WBSMasks"));
        root.appendChild(doc.createElement("ExtendedAttributes"));
    }

    /**
     * Sólo necesito crear con el valor adecuado y un nombre específico
     *
     * @param name
     * @param value
     * @return elemento simple correspondiente al nombre y valor
     */
    public Element createSimpleElement(String name, String value) {
        // The text is stored as is; the transformer escapes markup characters when it serializes.
        Element element = doc.createElement(name);
        element.setTextContent(value);
        return element;
    }

    /**
     *
     * @param name
     * @param value
     * @return elemento simple correspondiente al nombre y valor
     */
    public Element createSimpleElement(String name, int value) {
        Element element = doc.createElement(name);
        // Writes the plain decimal form, so -1 becomes "-1".
        element.setTextContent(value + "");
        return element;
    }

    /**
     *
     * @param name
     * @param value
     * @return elemento simple correspondiente al nombre y valor
     */
    public Element createSimpleElement(String name, double value) {
        Element element = doc.createElement(name);
        // Takes Java's default text for the double and replaces every dot with a comma, so 2.5
        // becomes "2,5" and 3.0 becomes "3,0".
        String text = value + "";
        element.setTextContent(text.replace(".", ","));
        return element;
    }

    /**
     *
     * @param name
     * @param value
     * @return elemento simple correspondiente al nombre y valor
     */
    public Element createSimpleElement(String name, Date value) {
        Element element = doc.createElement(name);
        // Formats with the shared df pattern in the JVM's default time zone.
        element.setTextContent(df.format(value));
        return element;
    }

    /**
     * @param name
     * @return Sello de tiempo para agregar a elementos XML
     */
    public Element createSimpleElementStamp(String name) {
        // Same as the Date overload, using the time at the moment of the call.
        return createSimpleElement(name, Calendar.getInstance().getTime());
    }

    /**
     * Builds the single base calendar with UID 1 and seven week days, then adds it to the
     * Calendars section passed in.
     */
    private void createCalendar(Element calendars) {
        //agrego el calendario
        Element calendar = doc.createElement("Calendar");
        calendar.appendChild(createSimpleElement("UID", 1));
        calendar.appendChild(createSimpleElement("IsBaseCalendar", 1));
        calendar.appendChild(createSimpleElement("IsBaselineCalendar", 1));
        calendar.appendChild(createSimpleElement("BaseCalendarUID", -1));

        Element weekDays = doc.createElement("WeekDays");
        // i runs from 1 to 7 inclusive, giving one WeekDay per value, and each value is used as
        // that day's DayType.
        for (int i = 1; i <= 7; i++) {
            weekDays.appendChild(createWeekDay(i));
        }
        calendar.appendChild(weekDays);
        calendars.appendChild(calendar);
    }

    private Element createWeekDay(int day) {
        Element weekDay = doc.createElement("WeekDay");
        weekDay.appendChild(createSimpleElement("DayType", day));
        weekDay.appendChild(createSimpleElement("DayWorking", 1));
        // Each day gets its own new WorkingTimes element, because a DOM node can have only one
        // parent and cannot be shared between days.
        weekDay.appendChild(createWorkingTime());
        return weekDay;
    }

    private Element createWorkingTime() {
        Element workingTimes = doc.createElement("WorkingTimes");
        Element workingTime = doc.createElement("WorkingTime");

        // A single working span that covers the whole day, up to the last second.
        workingTime.appendChild(createSimpleElement("FromTime", "00:00:00"));
        workingTime.appendChild(createSimpleElement("ToTime", "23:59:59"));
        workingTimes.appendChild(workingTime);
        return workingTimes;
    }
}
