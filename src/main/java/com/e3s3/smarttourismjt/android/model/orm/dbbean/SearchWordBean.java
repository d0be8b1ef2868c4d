package com.e3s3.smarttourismjt.android.model.orm.dbbean;

/**
 * Holds one search_words row; SearchWordDao reads and writes it only through getId/getWord and
 * setId/setWord.
 */
public class SearchWordBean {
  private Long wordId;
  private String wordName;
  
  
private static final long serialVersionUID = 1L;

  /**
   * @return the serialVersionUID
   */
  public static long getSerialversionuid() {
    return serialVersionUID;
  }

  /**
   * @return the id
   */
  public Long getId() {
    // A null id makes SearchWordDao leave the key unbound on insert.
    return wordId;
  } 

  /**
	 * @return the word
	 */
	public String getWord() {
		return wordName;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.wordId = id;
	}


	/**
	 * @param word the word to set
	 */
	public void setWord(String word) {
		this.wordName = word;
	}
}
