package com.telrivik.recetteskabyles;

/**
 * One row of the recipe lists: image, title and cooking time.
 */
public class TitreRecette
{

	int idImage;
	String titre;
	String tempsCuisson;

	public TitreRecette(int idImage, String titre, String tempsCuisson)
	{
		this.idImage = idImage;
		this.titre = titre;
		this.tempsCuisson = tempsCuisson;
	}

}
