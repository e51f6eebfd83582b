package main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import sistema.Gerenciador;


public class Main {
	
	public void start(String texto) throws IOException
	{
		
		Gerenciador gerenciador = new Gerenciador();
			
		gerenciador.start(texto);
		
		ArrayList<String> resultado = gerenciador.todosTermos();
		for(int i = 0; i < resultado.size(); i++)
		{
			System.out.println(resultado.get(i));
		}
	}
	
	public static void main(String[] args) throws IOException
	{
		String texto = "";
		
		// sem argumentos, le o texto de Sobek.txt (ou sobek.txt) no diretorio atual
		if(args.length==0)
		{
			File arqTxt = new File("Sobek.txt");
			
			if(arqTxt.exists()==false)
			{
				arqTxt = new File("sobek.txt");
			}
			
			if(arqTxt.exists()==false)
			{
				print("O Arquivo Sobek.txt ou sobek.txt nao foi encontrado!");
				return;
			}

			InputStreamReader streamReader = new InputStreamReader(new FileInputStream(arqTxt));
			BufferedReader leitor = new BufferedReader(streamReader);

			while(leitor.ready())
			{
				// Uses the platform default charset, and each line is joined with a trailing
				// space, so lines "a" and "b" give "a b ".
				texto += leitor.readLine()+" ";
			}			
			leitor.close();
			
			// Errors from the processing show a dialog and a stack trace, while errors opening or
			// reading the file propagate out of main.
			try {
				Main app = new Main();
				app.start(texto);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "ESSE EH O PIOR ERRO QUE PODIA ACONTECER!","SE FOI!",JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
			
			return;
		}
	
		// Arguments after the first are ignored, and a missing file here throws
		// FileNotFoundException instead of printing a message.
		String caminho = args[0];
		
		File arqTxt = new File(caminho);
		
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(arqTxt));
		BufferedReader leitor = new BufferedReader(streamReader);

		while(leitor.ready())
		{
			texto += leitor.readLine()+" ";
		}			
		leitor.close();
		
		try {
			Main app = new Main();
			app.start(texto);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "ESSE EH O PIOR ERRO QUE PODIA ACONTECER!","SE FOI!",JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}
	
	public static void print(String oque)
	{
		System.out.println(oque);
	}
	public static void print(float oque)
	{
		System.out.println(oque);
	}
	public static void print(int oque)
	{
		System.out.println(oque);
	}
}
