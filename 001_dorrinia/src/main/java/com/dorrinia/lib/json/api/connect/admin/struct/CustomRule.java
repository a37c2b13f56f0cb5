/*
 * Describes one custom rule: an id, an enabled flag, a CustomRuleKind, header and content strings,
 * a description, a CustomRuleType, a CustomRuleAction, an Integer score and a DistanceOrNull
 * lastUsed. Values enter through the ten-argument constructor or the setters and are returned
 * unchanged; no method here applies the rule or computes the score.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class CustomRule {
	private String id;
	private Boolean enabled;
	private CustomRuleKind kind;
	private String header;
	private String content;
	private String description;
	private CustomRuleType type;
	private CustomRuleAction action;
	/**
	 * Boxed Integer with no range check, so a negative, zero or null score is kept as given.
	 */
	private Integer score;
	/**
	 * Holds a DistanceOrNull object; the field itself can also be null when unset, in addition to
	 * whatever values DistanceOrNull allows.
	 */
	private DistanceOrNull lastUsed;
	
	public CustomRule() {}
	
	/**
	 * Ten parameters in field order; header, content and description are adjacent Strings, so a
	 * swap among them compiles and goes unnoticed.
	 */
	public CustomRule(String id, Boolean enabled, CustomRuleKind kind, String header, String content, String description, CustomRuleType type, CustomRuleAction action, Integer score, DistanceOrNull lastUsed) {
		this.id = id;
		this.enabled = enabled;
		this.kind = kind;
		this.header = header;
		this.content = content;
		this.description = description;
		this.type = type;
		this.action = action;
		this.score = score;
		this.lastUsed = lastUsed;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	public final Boolean getEnabled() {
		return this.enabled;
	}
	
	public final void setKind(CustomRuleKind kind) {
		this.kind = kind;
	}
	
	public final CustomRuleKind getKind() {
		return this.kind;
	}
	
	public final void setHeader(String header) {
		this.header = header;
	}
	
	public final String getHeader() {
		return this.header;
	}
	
	public final void setContent(String content) {
		this.content = content;
	}
	
	public final String getContent() {
		return this.content;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	public final void setType(CustomRuleType type) {
		this.type = type;
	}
	
	public final CustomRuleType getType() {
		return this.type;
	}
	
	public final void setAction(CustomRuleAction action) {
		this.action = action;
	}
	
	public final CustomRuleAction getAction() {
		return this.action;
	}
	
	public final void setScore(Integer score) {
		this.score = score;
	}
	
	public final Integer getScore() {
		return this.score;
	}
	
	public final void setLastUsed(DistanceOrNull lastUsed) {
		this.lastUsed = lastUsed;
	}
	
	public final DistanceOrNull getLastUsed() {
		return this.lastUsed;
	}
	
	@Override
	public String toString() {
		// All ten fields appear in declaration order; header and content print in full, however
		// long.
		return "CustomRule [id="+id+", enabled="+enabled+", kind="+kind+", header="+header+", content="+content+", description="+description+", type="+type+", action="+action+", score="+score+
				", lastUsed="+lastUsed+"]";
	}
}
