package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * One highlight rule: a condition, how to read it, and the color to apply. Every item may be null
 * when not sent.
 */
public class HighlightItem {
    /** ID of the highlight message. **(optional)** */
    private String id;

    /** When true, a message satisfying the condition is highlighted by the selected color. **(optional)** */
    private Boolean enabled;

    /** Description of the highlight item. **(optional)** */
    private String description;

    /** Condition to be met by the highlighted message. **(optional)** */
    private String condition;

    /** Applies the condition as a regular expression. **(optional)** */
    private Boolean isRegex;

    /** Color used for highlighting. **(optional)** */
    private String color;

    /** Property relevant to the *highlight.update* method call only.  
Is true when a record has changed its position within the parental `highlightList` item. **(optional)** */
    private Boolean isOrderChanged;

    public HighlightItem() {}

    public HighlightItem(String id, Boolean enabled, String description, String condition, Boolean isRegex, String color, Boolean isOrderChanged)    {
        
this.id = id;
        
this.enabled = enabled;
        
this.description = description;
        
this.condition = condition;
        
this.isRegex = isRegex;
        
this.color = color;
        
this.isOrderChanged = isOrderChanged;
    }

    /** ID of the highlight message. **(optional)** */
    public final void setId(String id){
        this.id = id;
    }

    /** ID of the highlight message. **(optional)** */
    public final String getId(){
        return this.id;
    }

    /** When true, a message satisfying the condition is highlighted by the selected color. **(optional)** */
    public final void setEnabled(Boolean enabled){
        // Null is neither on nor off. Unboxing it into boolean throws NullPointerException.
        this.enabled = enabled;
    }

    /** When true, a message satisfying the condition is highlighted by the selected color. **(optional)** */
    public final Boolean getEnabled(){
        return this.enabled;
    }

    /** Description of the highlight item. **(optional)** */
    public final void setDescription(String description){
        this.description = description;
    }

    /** Description of the highlight item. **(optional)** */
    public final String getDescription(){
        return this.description;
    }

    /** Condition to be met by the highlighted message. **(optional)** */
    public final void setCondition(String condition){
        // Stored unchecked. When isRegex is true, a pattern that does not compile is not caught
        // here.
        this.condition = condition;
    }

    /** Condition to be met by the highlighted message. **(optional)** */
    public final String getCondition(){
        return this.condition;
    }

    /** Applies the condition as a regular expression. **(optional)** */
    public final void setIsRegex(Boolean isRegex){
        // The condition text stays the same either way. Only this flag decides whether it is read
        // as a regular expression, so changing one without the other changes which messages match.
        this.isRegex = isRegex;
    }

    /** Applies the condition as a regular expression. **(optional)** */
    public final Boolean getIsRegex(){
        return this.isRegex;
    }

    /** Color used for highlighting. **(optional)** */
    public final void setColor(String color){
        // A free String. No color format is checked here.
        this.color = color;
    }

    /** Color used for highlighting. **(optional)** */
    public final String getColor(){
        return this.color;
    }

    /** Property relevant to the *highlight.update* method call only.  
Is true when a record has changed its position within the parental `highlightList` item. **(optional)** */
    public final void setIsOrderChanged(Boolean isOrderChanged){
        // Relevant only to highlight.update per the note above, though the setter stores it for
        // any call.
        this.isOrderChanged = isOrderChanged;
    }

    /** Property relevant to the *highlight.update* method call only.  
Is true when a record has changed its position within the parental `highlightList` item. **(optional)** */
    public final Boolean getIsOrderChanged(){
        return this.isOrderChanged;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("HighlightItem");
        sb.append(" [");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("enabled=");
        sb.append(this.enabled);
        sb.append(", ");
        sb.append("description=");
        sb.append(this.description);
        sb.append(", ");
        sb.append("condition=");
        sb.append(this.condition);
        sb.append(", ");
        sb.append("isRegex=");
        sb.append(this.isRegex);
        sb.append(", ");
        sb.append("color=");
        sb.append(this.color);
        sb.append(", ");
        sb.append("isOrderChanged=");
        sb.append(this.isOrderChanged);
        sb.append("]");
        
        return sb.toString();
    }
}
