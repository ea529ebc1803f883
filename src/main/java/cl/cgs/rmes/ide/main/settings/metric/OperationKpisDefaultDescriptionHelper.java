/*
 * Builds localized help content for the operation KPI settings from Keys lookups, and holds no
 * state. fill writes a plain-text explanation into a text pane, followed by a language-specific
 * image and an example count. The three get methods each return a small HTML fragment that starts
 * with the given title as a blue heading, followed by the help lines for the threshold, count type
 * or MTB correction setting.
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class OperationKpisDefaultDescriptionHelper {
	
	public static void fill(JTextPane textpaneDesc){
		try {
			Document doc = textpaneDesc.getDocument();
			// Clearing first makes repeated calls replace the text instead of appending. Every
			// later insert uses doc.getLength(), so each piece lands at the current end.
			textpaneDesc.setText("");
			StringBuilder sb = new StringBuilder();
			sb.append(Keys.get("Tipo_de_conteo")).append("\n");
			sb.append("\n");
			sb.append(Keys.get("Un_macroevento_es_un_conjunto_de_eventos_contiguos")).append(".\n");
			sb.append(Keys.get("Un_evento_es_un_intervalo_de_tiempo_de_no_produccion_total_o_parcial_que_contiene_microeventos")).append(".\n");
			sb.append(Keys.get("Los_microeventos_de_un_evento_comparten_el_mismo_tiempo_de_calendario_y_definen_tipos_e_impactos")).append(".\n");
			textpaneDesc.getDocument().insertString(doc.getLength(), sb.toString(), null);
			
			String suffix = Configuration.getInstance().getLanguage().getSuffix();
			// Picks the image for the configured language, for example suffix "en" gives
			// /icons/evento_en.jpeg. It falls back to /icons/evento.jpeg when that resource is not
			// found.
			URL url = OperationKpisDefaultDescriptionHelper.class.getResource("/icons/evento_"+suffix+".jpeg");
			if(url==null){
				url = OperationKpisDefaultDescriptionHelper.class.getResource("/icons/evento.jpeg");
			}
	        
	        textpaneDesc.getDocument().insertString(doc.getLength(), " \n", null);
	        // insertIcon places the icon at the pane's caret rather than at doc.getLength(). The "
	        // \n" inserts on either side separate it from the surrounding text.
	        textpaneDesc.insertIcon(new ImageIcon(url));
			textpaneDesc.getDocument().insertString(doc.getLength(), " \n", null);
	        
			sb = new StringBuilder();
			sb.append("\n");
			sb.append(Keys.get("En_el_ejemplo,_para_el_tipo_MC,_el_conteo_seria")).append(":\n");
			sb.append(Keys.get("MacroEvento")).append(": 1 \n");
			sb.append(Keys.get("Evento")).append(": 2 \n");
			sb.append(Keys.get("Microevento")).append(": 4\n");
			
			textpaneDesc.getDocument().insertString(doc.getLength(), sb.toString(), null);
		} catch (BadLocationException ex) {
			ex.printStackTrace();
		}
		// Moves the caret back to the start so the pane shows the top of the text. This also runs
		// after a BadLocationException.
		textpaneDesc.select(0,0);
	}

	
	/**
	 * The title is appended as-is inside the HTML heading, so any markup in it is rendered. The
	 * help lines are separated by a br tag.
	 */
	public static String getThreshold(String title) {
		StringBuilder sb = new StringBuilder();
		sb.append("<h3><font color='blue'>").append(title).append("</font></h3>");
		sb.append(Keys.get("Solo_considerar_detenciones_con_impacto_superior_al_umbral")).append(".");
		sb.append("<br>");
		sb.append(Keys.get("Valor_entre_[0,1]"));
		
		return sb.toString();
	}


	public static String getCountTypeText(String title) {
		StringBuilder sb = new StringBuilder();
		sb.append("<h3><font color='blue'>").append(title).append("</font></h3>");
		sb.append(Keys.get("Un_macroevento_es_un_conjunto_de_eventos_contiguos")).append(".<br>");
		sb.append(Keys.get("Un_evento_es_un_intervalo_de_tiempo_de_no_produccion_total_o_parcial_que_contiene_microeventos")).append(".<br>");
		sb.append(Keys.get("Los_microeventos_de_un_evento_comparten_el_mismo_tiempo_de_calendario_y_definen_tipos_e_impactos")).append(".<br>");
		return sb.toString();
	}

	/**
	 * Same heading layout as the other fragments, with the two localized sentences joined by a
	 * single br.
	 */
	public static String getMtbCorrectionText(String title){
		StringBuilder sb = new StringBuilder();
		sb.append("<h3><font color='blue'>").append(title).append("</font></h3>");
		sb.append(Keys.get("La_'Correccion_MTB'_define_si_es_necesario_o_no_agregar_un_+1_en_el_denominador")).append("<br>");
		sb.append(Keys.get("de_los_indicadores_de_tipo_'Tiempo_medio_entre'_(MTB)"));
		return sb.toString();
	}
	
}
