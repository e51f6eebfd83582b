/*
 * Keeps a list of stop words and checks membership by a linear, case-insensitive scan. A null list
 * given to the constructor becomes an empty list, so isStopWord then returns false for every word.
 */
package ixmenia;

import java.util.ArrayList;

public class StopWords {

	private ArrayList<String> stopWords;
	
	public StopWords(ArrayList<String> stopWords) {
		
		if(stopWords==null){stopWords = new ArrayList<String>();}
		
		this.stopWords = stopWords;
	}
	
	public boolean isStopWord(String lexema) {
		
		for (int i = 0; i < this.stopWords.size(); i++)
		{
			// Case is ignored, so "De" matches the entry "de".
			if (this.stopWords.get(i).equalsIgnoreCase(lexema))
				return true;
		}

		return false;
	}
	
	public void addStopWord(String stopWord){
		this.stopWords.add(stopWord);
	}
	
	public int tamanho(){
		return this.stopWords.size();
	}
	
	public void printStopWords()
	{
		for(int i = 0; i< this.stopWords.size(); i++)
		{
			System.out.println("STOP WORD: "+this.stopWords.get(i));
		}
	}
	
}
