/*
 * Represents one drug record as a bean and offers a static name search that fills such beans from
 * a database. The search builds a UCanAccess JDBC URL from Constants.DB_FILE_PATH, which must be
 * set first, queries the drugInfo table with LIKE, and copies each row into a new Drug through the
 * setters. Checked driver and SQL errors are printed, not thrown, and a list is still returned.
 */
package com.lanratra.query;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Drug {

	private String st_id;//商品流水号	
	private String st_name;	//商品名称
	private String st_ybcode;	//商品医保码
	private String st_jixin;	//剂型
	private String st_jiliang;	//剂量(含量)
	private String st_guige;//规格
	private String st_factory;//生产厂家
	private Double st_inprice;//成本价
	private Double st_sellprice;//零售价
	private String st_lastindate;//上次进货日期
	private Double st_stocks;//当前库存
	private String st_type;//药品类型
	private Date st_date;//注册日期
	private String st_islcj;//是否勾选零差价售
	private String st_iszb;//是否省内自备药
	private Double st_lcjprice;//零差价售的价格

	public String getSt_lastindate() {
		return st_lastindate;
	}

	public void setSt_lastindate(String st_lastindate) {
		this.st_lastindate = st_lastindate;
	}

	public Date getSt_date() {
		return st_date;
	}

	public void setSt_date(Date st_date) {
		this.st_date = st_date;
	}

	public String getSt_islcj() {
		return st_islcj;
	}

	public void setSt_islcj(String st_islcj) {
		this.st_islcj = st_islcj;
	}

	public String getSt_iszb() {
		return st_iszb;
	}

	public void setSt_iszb(String st_iszb) {
		this.st_iszb = st_iszb;
	}

	public Double getSt_lcjprice() {
		return st_lcjprice;
	}

	public void setSt_lcjprice(Double st_lcjprice) {
		this.st_lcjprice = st_lcjprice;
	}

	public String getSt_name() {
		return st_name;
	}

	public void setSt_name(String st_name) {
		this.st_name = st_name;
	}

	public String getSt_id() {
		return st_id;
	}

	public void setSt_id(String st_id) {
		this.st_id = st_id;
	}

	public String getSt_ybcode() {
		return st_ybcode;
	}

	public void setSt_ybcode(String st_ybcode) {
		this.st_ybcode = st_ybcode;
	}

	public String getSt_jixin() {
		return st_jixin;
	}

	public void setSt_jixin(String st_jixin) {
		this.st_jixin = st_jixin;
	}

	public String getSt_jiliang() {
		return st_jiliang;
	}

	public void setSt_jiliang(String st_jiliang) {
		this.st_jiliang = st_jiliang;
	}

	public String getSt_guige() {
		return st_guige;
	}

	public void setSt_guige(String st_guige) {
		this.st_guige = st_guige;
	}

	public String getSt_factory() {
		return st_factory;
	}

	public void setSt_factory(String st_factory) {
		this.st_factory = st_factory;
	}

	public Double getSt_inprice() {
		return st_inprice;
	}

	public void setSt_inprice(Double st_inprice) {
		this.st_inprice = st_inprice;
	}

	public Double getSt_sellprice() {
		return st_sellprice;
	}

	public void setSt_sellprice(Double st_sellprice) {
		this.st_sellprice = st_sellprice;
	}

	public Double getSt_stocks() {
		return st_stocks;
	}

	public void setSt_stocks(Double st_stocks) {
		this.st_stocks = st_stocks;
	}

	public String getSt_type() {
		return st_type;
	}

	public void setSt_type(String st_type) {
		this.st_type = st_type;
	}
	
	/**
	 * Returns every drugInfo row whose st_name contains the given text anywhere; a new connection
	 * is opened and closed on each call.
	 */
	public static List<Drug> findAllByDrugName(String name){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<Drug> drugList = new ArrayList<Drug>();
		try {
			// Registers the UCanAccess driver; if its jar is missing, the ClassNotFoundException
			// is caught below and an empty list is returned.
			Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
			String url = "jdbc:ucanaccess://";
			// If DB_FILE_PATH was never set, string concatenation appends the literal text null
			// instead of a path.
			url += Constants.DB_FILE_PATH;
			System.out.println(url);
			conn = DriverManager.getConnection(url);
			String sql = "select * from drugInfo f where f.st_name like ?";
			pstmt = conn.prepareStatement(sql);
			// Wraps the term in wildcards on both sides, so the test call with 急支 searches for
			// %急支%, matching any name that contains it.
			pstmt.setString(1, "%" + name + "%");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Drug drug = new Drug();
				drug.setSt_id(rs.getString("st_id"));
				drug.setSt_name(rs.getString("st_name"));
				drug.setSt_ybcode(rs.getString("st_ybcode"));
				drug.setSt_jixin(rs.getString("st_jixin"));
				drug.setSt_jiliang(rs.getString("st_jiliang"));
				drug.setSt_guige(rs.getString("st_guige"));
				drug.setSt_factory(rs.getString("st_factory"));
				// getDouble returns 0 for a SQL NULL, so the numeric fields hold 0.0 rather than
				// null for empty columns.
				drug.setSt_inprice(rs.getDouble("st_inprice"));
				drug.setSt_sellprice(rs.getDouble("st_sellprice"));
				drug.setSt_lastindate(rs.getString("st_lastindate"));
				drug.setSt_stocks(rs.getDouble("st_stocks"));
				drug.setSt_type(rs.getString("st_type"));
				// getDate returns java.sql.Date, a subclass of java.util.Date, so it fits the
				// field directly.
				drug.setSt_date(rs.getDate("st_date"));
				drug.setSt_islcj(rs.getString("st_islcj"));
				drug.setSt_iszb(rs.getString("st_iszb"));
				drug.setSt_lcjprice(rs.getDouble("st_lcjprice"));
				drugList.add(drug);
			}
			// The finally block still runs after this return, closing all three resources.
			return drugList;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			// Closes in reverse order of opening; each null check covers an earlier failure that
			// left that resource unassigned.
			try {
				if (rs != null)
					rs.close();
				if (pstmt != null)
					pstmt.close();
				if (conn != null)
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return drugList;
	}
}
