-- ITGS 过车数据库：过车记录表，由卡口设备写入，接口层只读
CREATE TABLE IF NOT EXISTS pass_car (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	plate_number VARCHAR(32),
	plate_type VARCHAR(16),
	plate_color VARCHAR(16),
	car_brand VARCHAR(32),
	car_color VARCHAR(16),
	car_type VARCHAR(16),
	car_state VARCHAR(16),
	tgs VARCHAR(32),
	travel_orientation VARCHAR(16),
	land_ie VARCHAR(16),
	capture_dir VARCHAR(16),
	pass_time CHAR(14),
	img_url VARCHAR(256),
	speed INT
);
