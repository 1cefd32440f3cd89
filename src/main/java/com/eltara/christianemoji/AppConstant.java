/*
 * Supplies lists of drawable resource ids for an image picker: one list of category icons and one
 * list of images for each category. Each getter builds a new ArrayList on every call, so a caller
 * can change the list it gets without affecting later calls. Every list has no other source of
 * data than the R.drawable constants written here, so adding an image means adding a line to the
 * matching getter.
 */
package com.eltara.christianemoji;

import java.util.ArrayList;

public class AppConstant {
	
	/**
	 * Holds five icons, one per category: the first image of the series used by getBaseData,
	 * getBrowData, getEyeData, getMouthData and getWordData, in that order (mmbody1, mmhead1,
	 * mmface1, mmacc1, mmword1).
	 */
	public static ArrayList<Integer> getCategoryData()
	{
		ArrayList<Integer> category = new ArrayList<Integer>();
		
		category.add(R.drawable.mmbody1);
		category.add(R.drawable.mmhead1);
		category.add(R.drawable.mmface1);
		category.add(R.drawable.mmacc1);
		category.add(R.drawable.mmword1);

		return category;
	}
		
	/**
	 * Holds 26 ids: one newmojim image at index 0, then 25 mmhead images. The suffixes skip values
	 * such as 11, 14 and 17, so an index does not match a suffix: mmhead12 sits at index 11.
	 */
	public static ArrayList<Integer> getBrowData()
	{
		ArrayList<Integer> brow = new ArrayList<Integer>();

		brow.add(R.drawable.newmojim8);

		brow.add(R.drawable.mmhead1);
		brow.add(R.drawable.mmhead2);
		brow.add(R.drawable.mmhead3);
		brow.add(R.drawable.mmhead4);
		brow.add(R.drawable.mmhead5);
		brow.add(R.drawable.mmhead6);
		brow.add(R.drawable.mmhead7);
		brow.add(R.drawable.mmhead8);
		brow.add(R.drawable.mmhead9);
		brow.add(R.drawable.mmhead10);
		brow.add(R.drawable.mmhead12);
		brow.add(R.drawable.mmhead13);
		brow.add(R.drawable.mmhead15);
		brow.add(R.drawable.mmhead16);
		brow.add(R.drawable.mmhead19);
		brow.add(R.drawable.mmhead21);
		brow.add(R.drawable.mmhead22);
		brow.add(R.drawable.mmhead23);
		brow.add(R.drawable.mmhead25);
		brow.add(R.drawable.mmhead26);
		brow.add(R.drawable.mmhead28);
		brow.add(R.drawable.mmhead29);
		brow.add(R.drawable.mmhead30);
		brow.add(R.drawable.mmhead32);
		brow.add(R.drawable.mmhead33);


		return brow;
	}

	
	/**
	 * Three newmojim images come first, which shifts the series: mmface1 is at index 3 and
	 * mmface25 at index 27, giving 28 entries.
	 */
	public static ArrayList<Integer> getEyeData()
	{
		ArrayList<Integer> eye = new ArrayList<Integer>();

		eye.add(R.drawable.newmojim5);
		eye.add(R.drawable.newmojim6);
		eye.add(R.drawable.newmojim7);

		eye.add(R.drawable.mmface1);
		eye.add(R.drawable.mmface2);
		eye.add(R.drawable.mmface3);
		eye.add(R.drawable.mmface4);
		eye.add(R.drawable.mmface5);
		eye.add(R.drawable.mmface6);
		eye.add(R.drawable.mmface7);
		eye.add(R.drawable.mmface8);
		eye.add(R.drawable.mmface9);
		eye.add(R.drawable.mmface10);
		eye.add(R.drawable.mmface11);
		eye.add(R.drawable.mmface12);
		eye.add(R.drawable.mmface13);
		eye.add(R.drawable.mmface14);
		eye.add(R.drawable.mmface15);
		eye.add(R.drawable.mmface16);
		eye.add(R.drawable.mmface17);
		eye.add(R.drawable.mmface18);
		eye.add(R.drawable.mmface19);
		eye.add(R.drawable.mmface20);
		eye.add(R.drawable.mmface21);
		eye.add(R.drawable.mmface22);
		eye.add(R.drawable.mmface23);
		eye.add(R.drawable.mmface24);
		eye.add(R.drawable.mmface25);

		return eye;
	}


	
	/**
	 * Holds 24 ids: newmojim1 to newmojim4 at indexes 0 to 3, then mmacc1 to mmacc20, so mmaccN
	 * sits at index N + 3.
	 */
	public static ArrayList<Integer> getMouthData()
	{
		ArrayList<Integer> mouth = new ArrayList<Integer>();
		mouth.add(R.drawable.newmojim1);
		mouth.add(R.drawable.newmojim2);
		mouth.add(R.drawable.newmojim3);
		mouth.add(R.drawable.newmojim4);
		mouth.add(R.drawable.mmacc1);
		mouth.add(R.drawable.mmacc2);
		mouth.add(R.drawable.mmacc3);
		mouth.add(R.drawable.mmacc4);
		mouth.add(R.drawable.mmacc5);
		mouth.add(R.drawable.mmacc6);
		mouth.add(R.drawable.mmacc7);
		mouth.add(R.drawable.mmacc8);
		mouth.add(R.drawable.mmacc9);
		mouth.add(R.drawable.mmacc10);
		mouth.add(R.drawable.mmacc11);
		mouth.add(R.drawable.mmacc12);
		mouth.add(R.drawable.mmacc13);
		mouth.add(R.drawable.mmacc14);
		mouth.add(R.drawable.mmacc15);
		mouth.add(R.drawable.mmacc16);
		mouth.add(R.drawable.mmacc17);
		mouth.add(R.drawable.mmacc18);
		mouth.add(R.drawable.mmacc19);
		mouth.add(R.drawable.mmacc20);

		return mouth;
	}
	

	/**
	 * Holds 28 ids: newmojim9 to newmojim11 first, then mmbody1 to mmbody25, so mmbodyN sits at
	 * index N + 2.
	 */
	public static ArrayList<Integer> getBaseData()
	{
		ArrayList<Integer> base = new ArrayList<Integer>();

		base.add(R.drawable.newmojim9);
		base.add(R.drawable.newmojim10);
		base.add(R.drawable.newmojim11);

		base.add(R.drawable.mmbody1);
		base.add(R.drawable.mmbody2);
		base.add(R.drawable.mmbody3);
		base.add(R.drawable.mmbody4);
		base.add(R.drawable.mmbody5);
		base.add(R.drawable.mmbody6);
		base.add(R.drawable.mmbody7);
		base.add(R.drawable.mmbody8);
		base.add(R.drawable.mmbody9);
		base.add(R.drawable.mmbody10);
		base.add(R.drawable.mmbody11);
		base.add(R.drawable.mmbody12);
		base.add(R.drawable.mmbody13);
		base.add(R.drawable.mmbody14);
		base.add(R.drawable.mmbody15);
		base.add(R.drawable.mmbody16);
		base.add(R.drawable.mmbody17);
		base.add(R.drawable.mmbody18);
		base.add(R.drawable.mmbody19);
		base.add(R.drawable.mmbody20);
		base.add(R.drawable.mmbody21);
		base.add(R.drawable.mmbody22);
		base.add(R.drawable.mmbody23);
		base.add(R.drawable.mmbody24);
		base.add(R.drawable.mmbody25);

		return base;
	}
	
	/**
	 * Holds 27 ids: newmojim12 and newmojim13 first, then mmword1 to mmword25, so mmwordN sits at
	 * index N + 1.
	 */
	public static ArrayList<Integer> getWordData()
	{
		ArrayList<Integer> word = new ArrayList<Integer>();

		word.add(R.drawable.newmojim12);
		word.add(R.drawable.newmojim13);
		word.add(R.drawable.mmword1);
		word.add(R.drawable.mmword2);
		word.add(R.drawable.mmword3);
		word.add(R.drawable.mmword4);
		word.add(R.drawable.mmword5);
		word.add(R.drawable.mmword6);
		word.add(R.drawable.mmword7);
		word.add(R.drawable.mmword8);
		word.add(R.drawable.mmword9);
		word.add(R.drawable.mmword10);
		word.add(R.drawable.mmword11);
		word.add(R.drawable.mmword12);
		word.add(R.drawable.mmword13);
		word.add(R.drawable.mmword14);
		word.add(R.drawable.mmword15);
		word.add(R.drawable.mmword16);
		word.add(R.drawable.mmword17);
		word.add(R.drawable.mmword18);
		word.add(R.drawable.mmword19);
		word.add(R.drawable.mmword20);
		word.add(R.drawable.mmword21);
		word.add(R.drawable.mmword22);
		word.add(R.drawable.mmword23);
		word.add(R.drawable.mmword24);
		word.add(R.drawable.mmword25);

		return word;
	}


	/**
	 * These ad unit ids are public, static and not final, so any code can reassign them.
	 * admob_ad_id and afromoji_interstitialmaker hold the same value.
	 */
	public static String admob_ad_id = "ca-app-pub-0000000000000000/0000000001";
    public static String afromoji_banner = "ca-app-pub-0000000000000000/0000000002";
    public static String afromoji_banner_top = "ca-app-pub-0000000000000000/0000000003";
    public static String afromoji_interstitial = "ca-app-pub-0000000000000000/0000000004";
    public static String afromoji_interstitialmaker = "ca-app-pub-0000000000000000/0000000001";

}
