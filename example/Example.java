/*
 * Writes four pass records into an H2 in-memory database with plain JDBC, then opens a FactoryImpl
 * on the same URL and runs one paged query through its QueryInterface. The factory reads the
 * highest existing id when it is built, so its polling reacts only to rows added later. No
 * listeners are registered here.
 */
import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.bean.BackResult;
import com.cyvivel.itgs.interfaces.bean.QueryCar;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.impl.FactoryImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
 * 示例：应用程序如何使用接口层。H2 内存库代替 ITGS 过车数据库。
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the insert connection closes,
		// so the factory's own connections see the same rows.
		String url = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:itgs.sql'";

		// 卡口设备写入的过车记录
		Connection conn = DriverManager.getConnection(url, "sa", "");
		PreparedStatement ps = conn.prepareStatement("INSERT INTO pass_car (plate_number, plate_type, plate_color, "
				+ "car_brand, car_color, car_type, car_state, tgs, travel_orientation, land_ie, capture_dir, pass_time, "
				+ "img_url, speed) VALUES (?, ?, '2', 'BRAND', 'A', 'K33', '0', ?, ?, '1', '1', ?, ?, ?)");
		// The first five values of each row fill placeholders 1 to 5 (plate number, plate type,
		// checkpoint, orientation, pass time), and the sixth is the speed.
		Object[][] rows = { { "A12345", "02", "T1", "1", "20260101080000", 55 },
				{ "B67890", "02", "T2", "1", "20260101080500", 72 },
				{ "A12345", "02", "T2", "2", "20260101081000", 48 },
				{ "C24680", "01", "T1", "1", "20260101093000", 60 } };
		for (Object[] row : rows) {
			for (int i = 0; i < 5; i++) {
				ps.setObject(i + 1, row[i]);
			}
			ps.setString(6, "http://img/" + row[0] + "/" + row[4] + ".jpg");
			ps.setObject(7, row[5]);
			ps.executeUpdate();
		}
		conn.close();

		// 创建工厂，查询 08:00 至 09:00 之间卡口 T1、T2 上小型汽车（02）的过车
		FactoryImpl factory = new FactoryImpl(url, "sa", "");
		QueryInterface query = factory.createQuery();
		QueryCar queryCar = new QueryCar();
		queryCar.setPlateType(new String[] { "02" });
		QueryInfo queryInfo = new QueryInfo();
		queryInfo.setUserId("example");
		// Traced: both A12345 passes and the B67890 pass match type 02, checkpoints T1 or T2 and
		// the window, while C24680 fails on both type and time, so total is 3 and page 1 of size
		// 10 holds all three in pass-time order.
		BackResult<ResultCar> result = query.query(queryCar, new String[] { "T1", "T2" }, "20260101080000",
				"20260101090000", 1, 10, queryInfo);
		System.out.println(result);
		for (ResultCar car : result.getBeans()) {
			System.out.println(car.getPassTime() + " " + car.getTgs() + " " + car.getPlateNumber() + "/"
					+ car.getPlateType() + " " + car.getSpeed() + " km/h " + car.getImgUrl());
		}
	}
}
