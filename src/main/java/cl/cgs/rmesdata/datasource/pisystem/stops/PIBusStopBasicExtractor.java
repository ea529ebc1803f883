/*
 * Builds the stop-event map from a JSON feed instead of SQL. loadSDataMap fetches the source's
 * HTTP url, reads the RowSet array and passes selected rows to loadSourceData, which turns each
 * one into a PIStopData and appends it to sDataMap under its tag. Field names inside each row are
 * looked up through StopPropertiesManager with key set 1. A row is kept only when its tag or value
 * differs from the row just before it and its duration up to now exceeds minValueGrouped, so
 * consecutive repeats of the same state collapse into one.
 */
package cl.cgs.rmesdata.datasource.pisystem.stops;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmesdata.datasource.base.datatype.stops.IEventData;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.pisystem.PISource;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.ARMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopPropertiesManager;
import cl.cgs.rmesdata.transform.exception.NoMappingException;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PIBusStopBasicExtractor extends PIStopBasicExtractor {
      
    public PIBusStopBasicExtractor(ISource dataSource,List <RMDSubsystem> subsystems,Map<String, Double> filters, FieldSource fieldSource) {
        super(dataSource,subsystems,filters, fieldSource);           
    }
    
    @Override
    public void loadSDataMap(Date startTimestamp, Date endTimestamp) throws SQLException,NoMappingException {
        try {
            PISource Pisource = ((PISource) source);
            URL url = new URL(Pisource.getUrl());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            // Fixed values are sent as the request headers clasificacion and compania.
            String planta = "planta";
            conn.setRequestProperty("clasificacion", planta);
            String compania = "compania";
            conn.setRequestProperty("compania", compania);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException("Failed : HTTP error code : " + conn.getResponseCode());
            }
            // The lines are joined without separators before parsing, which JSON tolerates because
            // line breaks between tokens are only whitespace.
            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
            StringBuilder builder = new StringBuilder();
            String output;
            System.out.println("Output from Server .... \n");
            while ((output = br.readLine()) != null) {
                builder.append(output);

            }
            JSONObject rawdata = new JSONObject(builder.toString());
            JSONArray jarray = rawdata.getJSONArray("RowSet");

          

            //Se trabaja para poder comparar los datos actuales con las detencioens anteriores (Valor):  Especificamente se puede reducir los datos
            String tag = "";
            // Seeds for the comparison with the previous row: an empty tag and Integer.MAX_VALUE
            // make the first row count as a change unless it carries exactly those values.
            int value =  Integer.MAX_VALUE;
            //Pide la hora del sistema
           
            
            Date now= Calendar.getInstance().getTime();

            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jobject = jarray.getJSONObject(i);
                String newtag = jobject.getString(StopPropertiesManager.getValue(1, "FIELD_TAG"));
                int newvalue = jobject.getInt(StopPropertiesManager.getValue(1, "FIELD_VALOR"));

                // Example: for the rows (A,1), (A,1), (A,0), only the first and third are
                // considered, because the second repeats the previous tag and value.
                if (!tag.equals(newtag) || value != newvalue) {

                    // Only the first 19 characters of the date are converted, so any longer tail
                    // is dropped; a shorter string throws and ends the whole load through the
                    // outer catch.
                    String strTime = PITimeZoneConverter.getPiDateConvertedToServer(jobject.getString(StopPropertiesManager.getValue(1, "FIELD_FECHA")).substring(0, 19), DATETIME_FORMATTER.toPattern());
                    Date time = null;
                    try{
                        // If parsing fails, the error is logged, time stays null and is still
                        // passed to getRealDuration.
                        time = DATETIME_FORMATTER.parse(strTime);
                    }catch (ParseException ex) {
                        Logger.getLogger(PIStopBasicExtractor.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    Long diff = ARMDStop.getRealDuration(time, now);

                    // A row that does not exceed minValueGrouped is skipped, but tag and value are
                    // still updated below, so the next row is compared against the skipped one.
                    if (diff > minValueGrouped) {
                        loadSourceData(jobject);
                    }
                }
                
                tag = newtag;
                value = newvalue;
            }//fin del for
            conn.disconnect();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }
    

    public void loadSourceData(JSONObject jobject) throws SQLException {
        // Tag, date and value are read again from the row rather than passed in, with the same
        // 19-character trim and time zone conversion as loadSDataMap.
        String tag = jobject.getString(StopPropertiesManager.getValue(1, "FIELD_TAG"));


        String strTime = PITimeZoneConverter.getPiDateConvertedToServer(jobject.getString(StopPropertiesManager.getValue(1, "FIELD_FECHA")).substring(0, 19), DATETIME_FORMATTER.toPattern());
        int value = jobject.getInt(StopPropertiesManager.getValue(1, "FIELD_VALOR"));

         Date time = null;
                    try{
                        time = DATETIME_FORMATTER.parse(strTime);
                    }catch (ParseException ex) {
                        Logger.getLogger(PIStopBasicExtractor.class.getName()).log(Level.SEVERE, null, ex);
                    }
        IEventData IStopData = new PIStopData(tag, time, value);


        // Events are grouped per tag: the list is created on the first event for a tag, and events
        // are appended in feed order.
        List<IEventData> list = sDataMap.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            sDataMap.put(tag, list);
        }

        list.add(IStopData);

    } 
}
