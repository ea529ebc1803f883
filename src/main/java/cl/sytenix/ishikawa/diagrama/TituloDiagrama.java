/*
 * Builds the diagram's title bar: a bordered panel with one label joining the Ishikawa key text
 * and the given title. The bar is 6% of the given height.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TituloDiagrama extends JPanel {
	private static final long serialVersionUID = 3986669641645818432L;
	/*-------------------------------constantes------------------------*/
	private static final String LABEL_TITULO =Keys.DIAGRAMA_ISHIKAWA;
	
	/**
	 * Constructor
	 * @param dimension
	 */
	public TituloDiagrama(Dimension dimension,String titulo) {
		setPreferredSize(new Dimension(dimension.width, (int) (dimension.height * 0.06)));
		setLayout(new GridLayout(1, 1, 0, 0));
		JPanel cabecera = new JPanel();
		cabecera.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		JLabel tituloCabecera = new JLabel(LABEL_TITULO+": "+titulo);
	    int fuente = 20;
	    // Starting at 20, the size drops until the font's line height fits half the bar; for a
	    // height of 600 that limit is 18 pixels. The size then used is 3 points above the size
	    // found.
	    while(tituloCabecera.getFontMetrics(new Font( "Couirer new", Font.BOLD, fuente)).getHeight() > (int)(dimension.height*0.06/2)){
	    	fuente--;
		}
	    tituloCabecera.setFont(new Font( "Couirer new", Font.BOLD, fuente+3));
	    cabecera.add(tituloCabecera,BorderLayout.CENTER);
	    add(cabecera);
	}
}
