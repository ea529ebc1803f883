/*
 * Base series for the chart datasets: it holds a mutable list of points plus display state
 * (legend, visibility, label, color, id, index) and an empty text annotation. The label shown with
 * a series is either a free label or, once index mode is switched on, the 1-based index followed
 * by a left label. Series compare by name.
 */
package cl.cgs.rmes.ide.chartThemes.dataset;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.annotations.XYTextAnnotation;

public abstract class AbstractMesSeries implements MesSeriesI
{
    protected List<MesPointI> pointList;

    protected String alwaysShowingLabel = "";
    protected String alwaysShowingIndexLeftLabel = "";

    protected String name;
    protected boolean showLegend;
    protected boolean visible;
    protected boolean labelVisible;
    protected boolean showIndexAsLabel = false;

    protected int index;

    protected XYTextAnnotation annotation;

    protected Color color;

	protected boolean showAnnotation;

	protected String id;

    /**
     * The annotation starts with empty text at 0,0, and color and id stay null until set.
     */
    public AbstractMesSeries( String name, boolean showAnnotation ) {
		this.name = name;
        this.annotation = new XYTextAnnotation("", 0,0);
        this.showLegend = true;
        this.visible = true;
        this.labelVisible = false;

        this.pointList = new ArrayList<MesPointI>();

        this.showAnnotation = showAnnotation;
	}
    
    /**
     * Delegates to the name constructor, so the default series is called "Serie" and shows its
     * annotation.
     */
    public AbstractMesSeries() {
		this("Serie");
	}

    
    public AbstractMesSeries( String name ) {
		this(name, true);
	}

	@Override
    public int getItemCount() {
        return pointList.size();
    }
	
	@Override
    public MesPointI getPoint(int i) {
        return pointList.get(i);
    }
    
	@Override
    public List<MesPointI> getPointsList() {
        // Returns the live list, so points callers add or remove change getItemCount and getPoint.
        return pointList;
    }

	@Override
    public String getName() {
        return name;
    }
    
	/**
	 * Throws if this series has a null name; sorting is by name only.
	 */
	@Override
    public int compareTo(MesSeriesI o) {
        return name.compareTo(o.getName());
    }
	
	@Override
    public boolean isShowLegend() {
        return showLegend;
    }
    
    public void setShowLegend(boolean value){
        showLegend = value;
    }

	@Override
    public void setVisible(boolean value) {
        this.visible = value;
    }
	
	@Override
    public boolean isVisible() {
        return visible;
    }
    
	@Override
    public void setLabelVisible( boolean value ) {
        this.labelVisible = value;
    }
    
	@Override
    public boolean isLabelVisible() {
        return labelVisible;
    }

	@Override
    public void setIndex(int index) {
        this.index = index;
    }

	@Override
    public int getIndex() {
        return index;
    }
    
	@Override
    public String toString() {
        // Reads the label field directly, so index mode never changes this text.
        return alwaysShowingLabel+" "+name;
    }

	@Override
    public XYTextAnnotation getAnnotation() {
        return annotation;
    }

    public void setAlwaysShowingLabel(String alwaysShowingLabel) {
        this.alwaysShowingLabel = alwaysShowingLabel;
    }

	/**
	 * Index mode wins over any set label: index 2 with left label "A" gives "(3) A".
	 */
	@Override
    public String getAlwaysShowingLabel() {
        if( showIndexAsLabel ) {
            return "(" + (index+1) + ") " + alwaysShowingIndexLeftLabel;
        } else {
            return alwaysShowingLabel;
        }
    }

    /**
     * No method switches index mode back off, so later setAlwaysShowingLabel calls affect only
     * toString.
     */
    public void setIndexAsAlwaysShowingLabel() {
        showIndexAsLabel = true;
    }

    public void setIndexAsAlwaysShowingLabel(String alwaysShowingIndexLeftLabel)
    {
        showIndexAsLabel = true;
        this.alwaysShowingIndexLeftLabel = alwaysShowingIndexLeftLabel;
    }

	@Override
    public Color getColor() {
        return this.color;
    }

	@Override
    public void setColor(Color color) {
        this.color = color;
    }

	@Override
	public boolean showAnnotation() {
		return this.showAnnotation;
		
	}
	
	@Override
	public String getId(){
		return this.id;		
	}
	
	@Override
	public void setId(String id){
		this.id = id;
	}
}
