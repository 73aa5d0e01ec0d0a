package cz.taldatec.Application.WineCellar.Tools;

import java.text.Collator;
import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

/**
 * Razeni seznamu nazvu (regalu) podle ceske abecedy.
 */
public class WineCellarSort
{
	/**
	 * Seradi retezce ve vektoru podle ceske abecedy (napr. "ch" za "h", "š" za "s").
	 * @param vector Vektor retezcu, radi se primo v nem.
	 * @return Tentyz, uz serazeny vektor.
	 */
	public static Vector sortVector(Vector vector)
	{
		// Sorting is in place, and the same vector is returned. Collator compares Strings only, so
		// any other element throws ClassCastException.
		Collections.sort(vector, Collator.getInstance(new Locale("cs", "CZ")));
		return vector;
	}
}
