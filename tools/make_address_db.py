#!/usr/bin/env python3
# Makes src/main/res/raw/address, the SQLite file that db/AddrDBService copies to address.db:
# the four tables the db/*DAL classes read, with a small made-up set of provinces, cities, areas, towns.
# Run from the project root: python3 tools/make_address_db.py
import os, sqlite3

DATA = {
    '北京市': {'北京市': {'东城区': ['东华门街道', '景山街道'], '朝阳区': ['建外街道', '三里屯街道']}},
    '上海市': {'上海市': {'黄浦区': ['外滩街道', '南京东路街道'], '浦东新区': ['陆家嘴街道', '张江镇']}},
    '广东省': {'广州市': {'天河区': ['石牌街道', '林和街道'], '越秀区': ['北京街道']},
              '深圳市': {'南山区': ['粤海街道', '蛇口街道'], '福田区': ['华强北街道']}},
    '浙江省': {'杭州市': {'西湖区': ['北山街道', '灵隐街道'], '上城区': ['湖滨街道']},
              '宁波市': {'海曙区': ['鼓楼街道']}},
}

out = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'raw', 'address')
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.executescript('''
PRAGMA page_size = 1024;
CREATE TABLE province (id INTEGER PRIMARY KEY, name TEXT, status INTEGER, ty_id INTEGER);
CREATE TABLE province_city (id INTEGER PRIMARY KEY, name TEXT, status INTEGER, prov_id INTEGER, ty_id INTEGER);
CREATE TABLE province_city_area (id INTEGER PRIMARY KEY, name TEXT, status INTEGER, prov_id INTEGER,
    city_id INTEGER, ty_id INTEGER);
CREATE TABLE province_city_area_town (id INTEGER PRIMARY KEY, name TEXT, status INTEGER, prov_id INTEGER,
    city_id INTEGER, area_id INTEGER, ty_id INTEGER);
''')
# Ids nest like administrative codes: province 11, city 1101, area 110101, town 110101001.
for p, (prov, cities) in enumerate(DATA.items(), 11):
    db.execute('INSERT INTO province VALUES (?, ?, 1, 1)', (p, prov))
    for c, (city, areas) in enumerate(cities.items(), p * 100 + 1):
        db.execute('INSERT INTO province_city VALUES (?, ?, 1, ?, 1)', (c, city, p))
        for a, (area, towns) in enumerate(areas.items(), c * 100 + 1):
            db.execute('INSERT INTO province_city_area VALUES (?, ?, 1, ?, ?, 1)', (a, area, p, c))
            for t, town in enumerate(towns, a * 1000 + 1):
                db.execute('INSERT INTO province_city_area_town VALUES (?, ?, 1, ?, ?, ?, 1)', (t, town, p, c, a))
db.commit()
db.execute('VACUUM')
db.close()
