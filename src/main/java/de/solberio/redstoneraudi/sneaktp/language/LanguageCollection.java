/*
 * Wraps the language list in one object; getLanguages returns the held list itself, not a copy.
 */
package de.solberio.redstoneraudi.sneaktp.language;

import java.util.List;

// Shape of languages.json: {"languages": [...]}
public class LanguageCollection {
	
	private List<Language> languages;
	
	public LanguageCollection(List<Language> languages) {
		this.languages = languages;
	}
	
	public List<Language> getLanguages() {
		return languages;
	}
}
