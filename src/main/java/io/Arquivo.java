/*
 * Reads text files or streams into a list of lines using a chosen charset, and writes a list of
 * lines back to a file. The charset is fixed at construction and applies only to reading.
 */
package io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Arquivo {
	
	public static final String DEFAULT_CHARSET = "ISO-8859-1";
	
	/**
	 * Never null after construction, because a null argument becomes ISO-8859-1.
	 */
	private String charset;
	
	public Arquivo(String charset) {
		this.charset = charset;
		if(this.charset == null) this.charset = DEFAULT_CHARSET;
	}
	
	/**
	 * The extension test is case-sensitive, so "notas.TXT" also returns an empty list; readLine
	 * drops the line terminators.
	 */
	public ArrayList<String> extrairLinhasTexto(String endArquivo) throws FileNotFoundException, IOException{
		
		ArrayList<String> linhas = new ArrayList<String>();
		
		// apenas arquivos .txt sao lidos; os demais resultam em lista vazia
		if(endArquivo.endsWith(".txt"))
		{
			File arqTxt = new File(endArquivo);
			FileInputStream entrada = new FileInputStream(arqTxt);
			try
			{
				InputStreamReader streamReader = new InputStreamReader(entrada,charset);
				BufferedReader leitor = new BufferedReader(streamReader);
	
				String linha;
				while((linha = leitor.readLine()) != null)
				{
					linhas.add(linha);
				}
			
				leitor.close();
			}
			finally
			{
				entrada.close(); // Fecha tambem quando o charset ou a leitura falha
			}
		}
		
		return linhas;
	}
	
	public ArrayList<String> extrairLinhasTextoApplet(InputStream in) throws FileNotFoundException, IOException{
		
		ArrayList<String> linhas = new ArrayList<String>();
			
		// Closing leitor also closes the caller's stream in, but an exception while reading leaves
		// it open.
		InputStreamReader streamReader = new InputStreamReader(in,charset);
		BufferedReader leitor = new BufferedReader(streamReader);
	
		// Le ate o fim do stream, mesmo que os dados ainda estejam chegando.
		String linha;
		while((linha = leitor.readLine()) != null)
		{
			linhas.add(linha);
		}
			
		leitor.close();
		
		return linhas;
	}
	
	public void escreverLinhasArquivo(ArrayList<String> linhas, String endereco) throws IOException
	{
			
		File arquivo = new File(endereco);
		String endl = "\n";
			
		if(arquivo.exists()==false)
		{
			arquivo.createNewFile();
		}
			
		// FileWriter truncates any existing content and encodes with the platform default charset,
		// not this.charset.
		BufferedWriter escritor = new BufferedWriter(new FileWriter(arquivo));
		
		for(int i = 0; i < linhas.size(); i++)
		{
			// Every line, the last included, ends with "\n", so lines "a" and "b" give "a\nb\n".
			escritor.write(linhas.get(i) + endl);
		}
		
		escritor.flush();
		escritor.close();
	}
}
